package com.syrerio.apm.monitor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Insets;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

/**
 * Header renderer of the plan table: each column header is a button. The column last selected for
 * sorting shows an arrow for its direction (state ASCENDING or DESCENDING); selecting it again
 * turns the direction, selecting another column starts that one ascending. The pressed column is
 * drawn pressed.
 */
public class SortButtonRenderer extends JButton implements TableCellRenderer
{
	public static final int NONE       = 0;
	public static final int ASCENDING  = 1;
	public static final int DESCENDING = 2;

	private int pressedColumn = -1;
	private Hashtable state = new Hashtable();

	public SortButtonRenderer()
	{
		setMargin(new Insets(0, 0, 0, 0));
		setHorizontalTextPosition(SwingConstants.LEFT);
	}

	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected,
		boolean hasFocus, int row, int column)
	{
		setText(value == null ? "" : value.toString());
		int st = getState(column);
		setIcon(st == NONE ? null : new ArrowIcon(st == ASCENDING));
		boolean pressed = (column == pressedColumn);
		getModel().setPressed(pressed);
		getModel().setArmed(pressed);
		return this;
	}

	public void setPressedColumn(int col)
	{
		pressedColumn = col;
	}

	public void setSelectedColumn(int col)
	{
		if (col < 0)
			return;
		Integer key = new Integer(col);
		int next = (getState(col) == ASCENDING) ? DESCENDING : ASCENDING;
		state.clear();
		state.put(key, new Integer(next));
	}

	public int getState(int col)
	{
		Integer st = (Integer) state.get(new Integer(col));
		return st == null ? NONE : st.intValue();
	}

	/** a small triangle, pointing up for ascending and down for descending */
	private static class ArrowIcon implements Icon
	{
		private final boolean up;

		ArrowIcon(boolean up)
		{
			this.up = up;
		}

		public int getIconWidth()
		{
			return 8;
		}

		public int getIconHeight()
		{
			return 6;
		}

		public void paintIcon(Component c, Graphics g, int x, int y)
		{
			g.setColor(c.getForeground());
			if (up)
				g.fillPolygon(new int[] {x, x + 8, x + 4}, new int[] {y + 6, y + 6, y}, 3);
			else
				g.fillPolygon(new int[] {x, x + 8, x + 4}, new int[] {y, y, y + 6}, 3);
		}
	}
}
