/*
 * Dialog for editing a Monitor's automatic update settings: a checkbox turns updates on and a
 * slider picks the interval in seconds. dataToGui copies the Monitor's settings into the controls,
 * and guiToData writes them back and calls syncDispatcher so the new setting takes effect at once.
 * While the dialog is open, the checkbox and slider listeners keep the label text and the slider's
 * enablement in step with the checkbox.
 */
package com.syrerio.apm.monitor;

import com.syrerio.apm.util.gui.dialog.DialogBase;

import java.awt.BorderLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.MessageFormat;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

public class AutoUpdateBox extends DialogBase implements ResourceConstants {
  public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme \n5698-SWD \n(C)Copyright Acme Works 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Works.\n\n";

  
  private JLabel timeLabel;

  private JCheckBox enableBox;

  private JSlider intervalSlider;

  public AutoUpdateBox(Frame fr) {
    super(fr);

    JPanel pnlCenter = prepareCenterPanel();
    super.getCenterPanel().setLayout(new BorderLayout());
    super.getCenterPanel().add(BorderLayout.CENTER, pnlCenter);

    setSize(320, 180);
    setTitle(ApfMonitorResources.getString("Automatic Update title"));
  }

  private JPanel prepareCenterPanel() {
    JPanel pn = new JPanel();
    pn.setBorder(new EmptyBorder(10, 5, 0, 10));
    pn.setLayout(new BoxLayout(pn, BoxLayout.Y_AXIS));

    enableBox = new JCheckBox(ApfMonitorResources
        .getString("Enable Automatic Update"));
    enableBox.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        enableAction();
      }
    });
    pn.add(enableBox);

    pn.add(Box.createVerticalStrut(10));

    // Range is 10 to 300 seconds, starting at 10; snapping to the 10-second minor ticks keeps
    // values at multiples of 10.
    intervalSlider = new JSlider(10, 300, 10);
    intervalSlider.setPaintTicks(true);
    intervalSlider.setMajorTickSpacing(60);
    intervalSlider.setMinorTickSpacing(10);
    intervalSlider.setSnapToTicks(true);
    pn.add(intervalSlider);

    pn.add(Box.createVerticalStrut(10));

    timeLabel = new JLabel();
    timeLabel.setHorizontalAlignment(JLabel.CENTER);
    timeLabel.setText(ApfMonitorResources
        .getString("Automatic Update Disabled"));
    pn.add(timeLabel);

    pn.add(Box.createVerticalStrut(10));

    intervalSlider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent e) {
        sliderAction();
      }
    });
    return pn;
  }

  /**
   * Splits seconds into whole minutes and a remainder: 150 gives 2 and 30 with the minutes
   * pattern, while 45 gives 0 minutes and uses only the seconds pattern.
   */
  public static String getTimeLabelText(int autoUpdateTimeVal) {
    int minutes = autoUpdateTimeVal / 60;
    int seconds = autoUpdateTimeVal % 60;
    String tl;
    if (minutes > 0) {
      Object[] timeObjects = { new Integer(minutes), new Integer(seconds) };
      tl = MessageFormat.format(ApfMonitorResources
          .getString("Update In {0} minutes, {1} minutes"), timeObjects);
    }
    else {
      Object[] timeObjects = { new Integer(seconds) };
      tl = MessageFormat.format(ApfMonitorResources
          .getString("Update In {0} seconds"), timeObjects);
    }
    return tl;
  }

  protected boolean dataToGui(Object data) {
    Monitor mon = (Monitor) data;
    enableBox.setSelected(mon.IsAutoUpdateEnabled());
    // The checkbox is set first because setValue fires the change listener, and sliderAction reads
    // the checkbox; setSelected fires no action event, so enableAction does not run here.
    intervalSlider.setValue(mon.getAutoUpdateInterval());
    if (mon.IsAutoUpdateEnabled()) {
      timeLabel.setText(getTimeLabelText(mon.getAutoUpdateInterval()));
    }
    else {
      timeLabel.setText(ApfMonitorResources
          .getString("Automatic Update Disabled"));
      // Matches enableAction, so an unchecked box opens with an inert slider.
      intervalSlider.setEnabled(false);
    }
    return false;
  }

  protected boolean guiToData(Object data) {
    Monitor mon = (Monitor) data;
    mon.setIsAutoUpdateEnabled(enableBox.isSelected());
    mon.setAutoUpdateInterval(intervalSlider.getValue());
    // Both settings are stored before the sync, so the dispatcher sees the new flag and interval.
    mon.syncDispatcher(); // Kick off appropriate auto update chain now
    return false;
  }

  protected void sliderAction()
  {
    // The label follows slider moves only while updates are enabled; otherwise it keeps the
    // disabled message.
    if(enableBox.isSelected())
      {
        timeLabel.setText(getTimeLabelText(intervalSlider.getValue()));
      }
  }
  
  protected void enableAction()
  {
    if(enableBox.isSelected())
      {
        intervalSlider.setEnabled(true);
        timeLabel.setText(getTimeLabelText(intervalSlider.getValue()));
      }
    else
      {
        timeLabel.setText(ApfMonitorResources
            .getString("Automatic Update Disabled"));
        intervalSlider.setEnabled(false);
      }

  }
  
  
}
