package com.syrerio.apm.common.util;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.ResourceBundle;

import javax.swing.filechooser.FileFilter;

/**
 * A convenience implementation of FileFilter that filters out
 * all files except for those type extensions that it knows about.
 *
 * Extensions are of the type ".foo", which is typically found on
 * Windows and Unix boxes, but not on Macinthosh. Case is ignored.
 *
 * Example - create a new filter that filerts out all files
 * but gif and jpg image files:
 *
 *     JFileChooser chooser = new JFileChooser();
 *     UtilFileFilter filter = new UtilFileFilter(
 *                   new String{"gif", "jpg", "jpeg"}, "Images");
 *     chooser.setFileFilter(filter);
 */
public class UtilFileFilter extends FileFilter {

   public static final String bin_copyright = "\n\nLicensed Materials - Property of Northwind Labs \n5698-SWD \n(C)Copyright Northwind Labs 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Northwind Labs.\n\n";

   private static ResourceBundle resources = null;

   private Hashtable filters = null;
   private String description = null;
   private String fullDescription = null;
   private boolean useExtensionsInDescription = true;

   /**
    * Creates a file filter without extensions.
    *
    * @see #addExtension
    */
   public UtilFileFilter() {
      // The casts select the (String, String) constructor; a bare this(null, null) would be
      // ambiguous with the array form. The single null extension is skipped, so the table starts
      // empty.
      this( (String)null, (String)null);
   }

   /**
    * Creates a file filter that accepts files with the given extension.
    * Example: new UtilFileFilter("jpg");
    *
    * @see #addExtension
    */
   public UtilFileFilter(final String aExtension) {
      this(aExtension, null);
   }

   /**
    * Creates a file filter that accepts the given file type.
    * Example: new UtilFileFilter("jpg", "JPEG Image Images");
    *
    * @see #addExtension
    */
   public UtilFileFilter(final String aExtension, final String aDescription) {
      this( new String[] { aExtension }, aDescription);
   }

   /**
    * Creates a file filter from the given string array.
    * Example: new UtilFileFilter(String {"gif", "jpg"});
    *
    * @see #addExtension
    */
   public UtilFileFilter(final String[] aExtensions) {
      this(aExtensions, null);
   }

   /**
    * Creates a file filter from the given string array and description.
    * Example: new UtilFileFilter(String {"gif", "jpg"}, "Gif and JPG Images");
    *
    * @see #addExtension
    */
   public UtilFileFilter(final String[] aExtensions, final String aDescription) {
      // Create the filter table
      filters = new Hashtable( aExtensions.length);
      // aExtensions must not be null. Null entries are skipped and the rest are lowercased, so
      // "JPG" and "jpg" share one key.
      for (int i = 0; i < aExtensions.length; i++) {
         // add filters one time at time
         if (aExtensions[ i] != null) {
            addExtension( aExtensions[ i]);
         }
      }
      setDescription( aDescription);
   }

   /**
    * Returns 'true' if the given file is to be accepted by this filter.
    * If the given file is a directory or the file's extension matches
    * one of this filter's extensions, then 'true' is returned.
    *
    * Otherwise, 'false is returned.
    *
    * @see FileFilter#accept
    */
   public boolean accept(final File aFile) {
      boolean _returnValue = false;
      if (aFile != null) {
         // Directories are always accepted so the chooser can still navigate into them.
         if (aFile.isDirectory()) {
            return true;
         }
         // A null file, or a name with no usable extension, is rejected.
         if (getExtension( aFile) != null) {
            if (filters.get( getExtension( aFile)) != null) {
               _returnValue = true;
            }
         }
      }   // if
      return _returnValue;
   }

   /**
    * Return the extension portion of the file's name.
    *
    * @see getExtension
    * @see FileFilter#accept
    */
   public static String getExtension(final File aFile) {
      String _fileExtension = null;
      if (aFile != null) {
         String _fileName = aFile.getName();
         int _extensionIndex = _fileName.lastIndexOf( '.');

         // A dot at index 0 (".profile") or at the end ("file.") gives null. Only the last
         // extension counts: "Photo.TAR.GZ" gives "gz".
         if (_extensionIndex > 0 && _extensionIndex < _fileName.length() - 1) {
            _fileExtension = _fileName.substring( _extensionIndex + 1).toLowerCase();
         }
      }   // if
      return _fileExtension;
   }

    /**
     * Returns the live table. Keys added through it do not clear the cached description.
     */
    public Hashtable getFilter() {
      return filters;
    }

   /**
    * Adds a filetype "dot" extension to filter against.
    *
    * For example: the following code will create a fileter that filters
    * out all files except those that end in ".jpg" and ".tif":
    *
    *     UtilFileFilter filter = new UtilFileFilter();
    *     filter.addExtension("jpg");
    *     filter.addExtension("tif");
    */
   public void addExtension(final String aExtension) {
      if (filters == null) {
         filters = new Hashtable( 5);
      }
      // Only the key matters; the value is just a non-null marker checked by accept(). A null
      // extension throws here. Clearing fullDescription makes getDescription rebuild the list.
      filters.put( aExtension.toLowerCase(), this);
      fullDescription = null;
   }

   /**
    * Returns the human readable description of this filter. For
    * example: "JPEG and GIF Image Files (.jpg, .gif)"
    *
    * @see setDescription
    * @see setExtensionListInDescription
    * @see isExtensionListInDescription
    * @see FileFilter#getDescription
    */
   public String getDescription() {
      // The text is built once and cached until addExtension, setDescription or
      // setExtensionListInDescription clears it.
      if (fullDescription == null) {
         if (description == null || isExtensionListInDescription()) {
            fullDescription = description == null ? "(" : description + " (";
            // build the description from the extension list
            Enumeration _extensions = filters.keys();
            if (_extensions.hasMoreElements()) {
               fullDescription += "." + (String)_extensions.nextElement();
               while (_extensions.hasMoreElements()) {
                  fullDescription += ", ." + (String)_extensions.nextElement();
               }
            }   // if
            fullDescription += ")";
         }   // if
         else {
            // When a description is given and the list is turned off, the description is shown
            // alone.
            if (description != null) {
               fullDescription = description;
            }
         }   // else
      }   // if
      return fullDescription;
   }

   /**
    * Sets the human readable description of this filter. For
    * example: filter.setDescription("Gif and JPG Images");
    *
    * @see setDescription
    * @see setExtensionListInDescription
    * @see isExtensionListInDescription
    */
   public void setDescription(final String aDescription) {
      description = aDescription;
      fullDescription = null;
   }

   /**
    * Determines whether the extension list (.jpg, .gif, etc) should
    * show up in the human readable description.
    *
    * Only relevent if a description was provided in the constructor
    * or using setDescription();
    *
    * @see getDescription
    * @see setDescription
    * @see isExtensionListInDescription
    */
   public void setExtensionListInDescription(final boolean aExtensionsInDescription) {
      useExtensionsInDescription = aExtensionsInDescription;
      fullDescription = null;
   }

   /**
    * Returns whether the extension list (.jpg, .gif, etc) should
    * show up in the human readable description.
    *
    * Only relevent if a description was provided in the constructor
    * or using setDescription();
    *
    * @see getDescription
    * @see setDescription
    * @see setExtensionListInDescription
    */
   public boolean isExtensionListInDescription() {
      return useExtensionsInDescription;
   }

}
