package lib;

import java.awt.Component;
import java.io.File;

import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

/**
 Class VerifiedFileChooser wraps a JFileChooser:
 1) filtering files with a predefined set of extensions; and
 2) returning single files (no combination of files).

 The additional feature is that the selected file is verified: a file chosen
 for opening must exist, otherwise an error dialog is shown and `null` is
 returned; a file chosen for saving that already exists must be confirmed for
 replacement, otherwise `null` is returned.
 */
public class VerifiedFileChooser
{
    private Component parent;
    private final FileFilter fileFilter;
    private final JFileChooser fileChooser;
    /**
     * These remembered files preselect the chooser on the next dialog, so the user starts from the
     * last accepted choice.
     */
    private File lastVerifiedOpenTarget;
    private File lastVerifiedSaveTarget;

    public VerifiedFileChooser(
            Component parent, File initialOpenTarget, File initialSaveTarget,
            String descriptionForAcceptedExtensions, String... acceptedExtensions
    )
    {
        this.parent = parent;
        fileFilter = new FileNameExtensionFilter(descriptionForAcceptedExtensions, acceptedExtensions);
        fileChooser = new JFileChooser();
        lastVerifiedOpenTarget = initialOpenTarget;
        lastVerifiedSaveTarget = initialSaveTarget;

        fileChooser.setFileFilter(fileFilter);
        // The filter is both made the current one and added to the list the user can pick from.
        fileChooser.addChoosableFileFilter(fileFilter);
    }

// Setters

    public void setParent(Component parent)
    {
        this.parent = parent;
    }

    public void setLastVerifiedOpenTarget(File lastVerifiedOpenTarget)
    {
        this.lastVerifiedOpenTarget = lastVerifiedOpenTarget;
    }

    public void setLastVerifiedSaveTarget(File lastVerifiedSaveTarget)
    {
        this.lastVerifiedSaveTarget = lastVerifiedSaveTarget;
    }

// Getters

    public JFileChooser getFileChooser()
    {
        return fileChooser;
    }

    public File getLastVerifiedOpenTarget()
    {
        return lastVerifiedOpenTarget;
    }

    public File getLastVerifiedSaveTarget()
    {
        return lastVerifiedSaveTarget;
    }

// Other methods

    // If the selected file exists, it is remembered as the last verified open target.
    public File getOpenTarget(String title, String errorTitle)
    {
        fileChooser.setDialogTitle(title);
        if (lastVerifiedOpenTarget != null)
        {
            fileChooser.setSelectedFile(lastVerifiedOpenTarget);
        }
        if (fileChooser.showOpenDialog(parent) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }
        File file = fileChooser.getSelectedFile();
        // Approving a file that does not exist shows an error and returns null, leaving the
        // remembered open target unchanged.
        if (! file.exists())
        {
            String message = file.getName() + " does not exist!";
            JOptionPane.showMessageDialog(parent, message, errorTitle, JOptionPane.ERROR_MESSAGE);
            return null;
        }

        lastVerifiedOpenTarget = file;
        return file;
    }

    // If the target file does not exist or is overwritten, this file is
    // remembered; otherwise, the previous target file remains remembered.
    public File getSaveTarget(String title, String confirmTitle)
    {
        fileChooser.setDialogTitle(title);
        if (lastVerifiedSaveTarget != null)
        {
            fileChooser.setSelectedFile(lastVerifiedSaveTarget);
        }

        if (fileChooser.showSaveDialog(parent) != JFileChooser.APPROVE_OPTION)
        {
            return null;
        }

        File file = fileChooser.getSelectedFile();

        if (file.exists())
        {
            String message = file.getName() + " already exists.\nDo you want to replace it?";
            int choice = JOptionPane.showConfirmDialog(
                    parent, message, confirmTitle,
                    JOptionPane.YES_NO_OPTION, JOptionPane.WARNING_MESSAGE
            );
            // Any answer other than Yes, including closing the dialog, cancels the save and keeps
            // the previous save target.
            if (choice != JOptionPane.YES_OPTION)
            {
                return null;
            }
        }

        lastVerifiedSaveTarget = file;
        return file;
    }
}
