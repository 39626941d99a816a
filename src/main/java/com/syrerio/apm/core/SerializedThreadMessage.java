/*
 * A ThreadMessage that can be written to queue files, carrying a flag, a position and a recovered
 * mark. These fields are declared transient, yet custom writeObject and readObject hooks store
 * them by hand; default serialization is never invoked for this class's fields, so these hooks
 * alone decide what of this class is stored.
 */
package com.syrerio.apm.core;

import java.io.IOException;
import java.io.Serializable;

/**
 * SerializedThreadMessage.java
 *
 * Major classes: SerializedThreadMessage
 * Key words   : Serialization Thread message
 *
 */


public class SerializedThreadMessage extends ThreadMessage implements Serializable{

	public static final String bin_copyright = "\n\nLicensed Materials - Property of Acme Vendor \n5698-SWD \n(C)Copyright Acme Vendor 2000, 2004 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
	
	/**
	 * Kept fixed so objects already written to queue files still match this class when read back.
	 */
	private static final long serialVersionUID = 1596087652092173575L;

	/**
	 * Transient keeps these out of default serialization; writeObject below stores them
	 * explicitly.
	 */
	private transient int flag = 0;
	private transient boolean isRecovered = false;
	private transient int position = 0;

	/**
	 * Creates a new instance of SerializedThreadMessage
	 */	
    public SerializedThreadMessage(int type, String[] params, Object toDo) {
    	super(type, params, toDo);
    }
    
    public SerializedThreadMessage(int type, String[] params) {
    	super(type, params);
    }
    
    public void setFlag (int value) {
    	this.flag = value;
    }
    
    public int getFlag() {
    	return this.flag;
    }
    
    public int getPosition (){
    	return this.position;
    }
    
    public void setPosition(int value){
        this. position = value;
    }
    
    public boolean isRecovered(){
        return this.isRecovered;
    }
    public void isRecovered(boolean value){
        this.isRecovered = value;
    }
    

    
    /**
     * Writes only the three values, in the order int flag, int position, boolean isRecovered;
     * defaultWriteObject is not called.
     */
    private void writeObject(java.io.ObjectOutputStream oos) 
        throws IOException{
        oos.writeInt(flag);
        oos.writeInt(position);
        oos.writeBoolean(isRecovered);
    }
    
    /**
     * Must read the same three values in the same order as writeObject, or the stream goes out of
     * step and later objects fail to read.
     */
    private void readObject(java.io.ObjectInputStream ois) 
        throws IOException, ClassNotFoundException{
        flag = ois.readInt();
        position = ois.readInt();
        isRecovered = ois.readBoolean();
    }
                
}
