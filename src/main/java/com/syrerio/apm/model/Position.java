/*
 * Holds a mutable pair of integer coordinates, which start at 0,0 when no values are given.
 */
package com.syrerio.apm.model;

public class Position
{
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	private int x_;
	private int y_;

	public Position(int x, int y)
	{
		x_ = x;
		y_ = y;
	}

        public Position()
        {
		x_ = 0;
                y_ = 0;
        }

	public void setX(int x)
	{
		x_ = x;
	}

	public void setY(int y)
	{
		y_ = y;
	}

	public int getX()
	{
		return x_;
	}

	public int getY()
	{
		return y_;
	}

        /**
         * Only x and y are stored; width and height are never read.
         */
        public void set(int x, int y, String width, String height)
        {
                x_ = x;
                y_ = y;
        }

}
