/*
 * Swing change event whose source is paired with an integer event id, fixed at construction and
 * read back through getEventId.
 */
package com.syrerio.apm.util.gui.dialog;

import javax.swing.event.ChangeEvent;

public class ChangeStateEvent extends ChangeEvent {
  static final public String bin_copyright =
    "\n\nLicensed Materials - Property of Northwind \n5698-SWD \n(C)Copyright Northwind Ltd 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Northwind Ltd.\n\n";

  // fields
  private int eventId;
  // /fields

  // methods
  public ChangeStateEvent(Object source) {
    super(source);
    // Without an explicit id the event reports 0, the same as passing 0 to the two-argument
    // constructor.
    eventId = 0;
  }
  public ChangeStateEvent(Object source, int eventId) {
    super(source);
    this.eventId = eventId;
  }

  public int getEventId() {
    return eventId;
  }
  // /methods
}
