package lib;

import java.awt.Component;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/**
 Class FileDrop makes a component a drop target for files: a drop that
 carries a file list is accepted and the dropped files are handed to the
 listener; any other drop is rejected.
 */
public class FileDrop
{
    public interface Listener
    {
        public void filesDropped(File[] files);
    }

    public FileDrop(Component component, final Listener listener)
    {
        // The new drop target replaces the one the component already had.
        new DropTarget(component, new DropTargetAdapter()
        {
            @Override
            public void drop(DropTargetDropEvent event)
            {
                Transferable transferable = event.getTransferable();
                if (! transferable.isDataFlavorSupported(DataFlavor.javaFileListFlavor))
                {
                    event.rejectDrop();
                    return;
                }

                event.acceptDrop(DnDConstants.ACTION_COPY);
                try
                {
                    List<?> files = (List<?>) transferable.getTransferData(DataFlavor.javaFileListFlavor);
                    listener.filesDropped(files.toArray(new File[0]));
                    event.dropComplete(true);
                }
                catch (Exception e)
                {
                    event.dropComplete(false);
                }
            }
        });
    }
}
