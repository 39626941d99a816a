/*
 * Reads a file from a managed node into memory as a list of text lines, through a small dialog
 * with one field for the node and one for the file name. The constructor builds the form through
 * preparePanelCenter. Later, guiToData checks the file through TMFUtils, has TMFUtils.read_file
 * write it to a temporary file in the working directory, and reads that local copy line by line
 * into the message Vector, which getMessage returns. Each guiToData call replaces message, so
 * getMessage gives null before the first call and an empty Vector when the existence check fails.
 */
package com.syrerio.apm.plugin.sd;

import com.syrerio.apm.util.Constants;
import com.syrerio.apm.util.TMFUtils;
import com.syrerio.apm.util.Tool;
import com.syrerio.apm.util.gui.dialog.DialogBase;
import com.syrerio.apm.util.gui.widget.WDHeading;
import com.syrerio.apm.util.gui.widget.WDTextField;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ListResourceBundle;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.EmptyBorder;

public class AddFromFileDialog extends DialogBase implements Constants {
    public static final String bin_copyright = "\n\nLicensed Materials - Property of Example Corp \n"
            + "5698-SWD \n(C)Copyright Example Corp 2000, 2002 All Rights Reserved. \n"
            + "US Government Users Restricted Rights - Use, duplication or \n"
            + "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";

    /**
     * Both bundles are loaded once, in the static block below. nlsResources has to be set before
     * the static label strings further down are built, because static initializers run in the
     * order they appear in the source.
     */
    private static ResourceBundle nlsResources = null;
    private static ResourceBundle resources = null;

    static {
        try {
            nlsResources = (ListResourceBundle) ResourceBundle
                    .getBundle("com.syrerio.apm.plugin.sd.SWDisNLSResources", Locale
                            .getDefault());
            resources = (ListResourceBundle) ResourceBundle.getBundle("com.syrerio.apm.plugin.sd.SWDisResources",
                    Locale.getDefault());
        } catch (Exception e) {
            System.out.println("Resources could not be loaded." + e);
        }
    }

    /**
     * Each label is its bundle text with one leading space added.
     */
    private static final String ADD_FROM_FILE_TITLE = new StringBuffer().append(" ")
            .append(nlsResources.getString("AddFromFileTitle")).toString();

    private static final String TARGET_LABEL_FILENAME = new StringBuffer()
            .append(" ").append(nlsResources.getString("TargetLabelFilename")).toString();

    private static final String TARGET_MANAGED_NODE = new StringBuffer().append(" ")
            .append(nlsResources.getString("TargetManagedNode")).toString();

    private static final String FILE_NOT_EXISTS = new StringBuffer().append(" ")
            .append(nlsResources.getString("FileNotExists")).toString();

    private JTextField textFile;
    private JTextField textManagedNode;

    //Vector with the lines read from the file
    private Vector message;

    /**
     * The dialog size is fixed at 350 by 180 before the form is built. The base class's center
     * panel is switched to BorderLayout so that the form can be added under the "Center"
     * constraint.
     */
    public AddFromFileDialog(Frame frame) {
        super(frame);

        super.setTitle(ADD_FROM_FILE_TITLE);
        super.setSize(350, 180);
        super.setResizable(true);

        JPanel panel;
        panel = preparePanelCenter();

        super.getCenterPanel().setLayout(new BorderLayout());
        super.getCenterPanel().add("Center", panel);
    }

    private JPanel preparePanelCenter() {
        JPanel result_panel = new JPanel();
        int i = 0;
        result_panel.setLayout(new GridBagLayout());
        result_panel.setBorder(new EmptyBorder(5, 5, 10, 5));

        // WDHeading
        Tool.addToGridBagLayout(result_panel, new WDHeading(ADD_FROM_FILE_TITLE), 0, 0,
                0, 1, GridBagConstraints.HORIZONTAL, GridBagConstraints.NORTHWEST, 0, 0, 10, 5,
                0, 5);

        JLabel label; //label of component

        //JLabel TARGET_MANAGED_NODE
        label = new JLabel(TARGET_MANAGED_NODE);
        // The node label sits alone in column 0 of row 2, and the fields that follow share that
        // row.
        Tool.addToGridBagLayout(result_panel, label, 0, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.EAST, 0, 0, 10, 20, 0, 0);

        //TextField textManagedNode
        this.textManagedNode = new WDTextField(true);
        textManagedNode.setPreferredSize(new Dimension(150, 20));
        // Column counter: each i++ call puts the node field, the file label and the file field in
        // columns 1, 2 and 3 of row 2, in that order.
        i = 1;
        Tool.addToGridBagLayout(result_panel, textManagedNode, i++, 2, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 10, 5, 0, 0);

        //JLabel TARGET_LABEL_FILENAME
        label = new JLabel(TARGET_LABEL_FILENAME);
        Tool.addToGridBagLayout(result_panel, label, i++, 2, 1, 1, GridBagConstraints.NONE,
                GridBagConstraints.EAST, 0, 0, 10, 5, 0, 0);

        //TextField textFile
        this.textFile = new WDTextField(true);
        textFile.setPreferredSize(new Dimension(150, 20));
        Tool.addToGridBagLayout(result_panel, textFile, i++, 2, 1, 1,
                GridBagConstraints.HORIZONTAL, GridBagConstraints.EAST, 1, 0, 10, 5, 0, 20);

        return result_panel;
    }

    public Vector getMessage() {
        return message;
    }

    /**
     * No data is loaded into the fields, so the dialog always opens empty.
     */
    protected boolean dataToGui(Object x) {
        return false;
    }

    protected boolean guiToData(Object x) {
        //Check if the file to add exists. If it does, copy it to a tmp file
        //in the working directory and read that file into the Vector

        this.message = new Vector();

        // When the check fails, an error dialog is shown and true is returned, leaving message as
        // the new empty Vector.
        if (!TMFUtils.file_exists(textManagedNode.getText(), textFile.getText())) {
            Tool.showErrorDialog(this, FILE_NOT_EXISTS);

            return true;
        } else {
            String filePathName = System.getProperty("user.dir");

            // The temp name drops the first five digits of the millisecond clock. For example,
            // 1000000123456 gives substring(5) = "0123456", so the name is apm0123456.tmp.
            Long aLong = new Long(System.currentTimeMillis());
            String fileName = new StringBuffer().append("apm").append(
                    aLong.toString().substring(5)).append(".tmp").toString();

            File fileObject = new File(new StringBuffer()
                    .append(filePathName)
                    .append(File.separator)
                    .append(fileName).toString());

            // read_file receives the node, the remote file name and the local temp path. The code
            // then opens that local path, so it relies on the copy being there once this call
            // returns.
            TMFUtils.read_file(textManagedNode.getText(), textFile.getText(),
                    fileObject.getPath());

            //Read the file into message
            FileReader fileReader = null;
            BufferedReader bufferedFileReader = null;

            try {
                fileReader = new FileReader(fileObject);
                bufferedFileReader = new BufferedReader(fileReader);

                // ready() decides when to stop, so reading ends as soon as the reader reports no
                // input immediately available. Each readLine result, without its line terminator,
                // becomes one element.
                while (bufferedFileReader.ready()) {
                    message.addElement(bufferedFileReader.readLine());
                }

                // The reader is closed before the delete. If reading throws, the temp file is
                // kept, the error is shown, and the method returns true.
                fileReader.close();

                fileObject.delete();
            } catch (Exception e) {
                // Any exception from opening or reading is printed and reported with the same
                // file-not-exists message used for a missing remote file.
                System.out.println(e);
                Tool.showErrorDialog(this, FILE_NOT_EXISTS);

                return true;
            }

            // false signals that the lines were stored in message.
            return false;
        }
    }
}
