/*
 * Converts bytes to and from a BASE64 character array with an extra Deflate step. encode
 * compresses with DeflaterOutputStream, then maps every 3 bytes to 4 characters from alphabet and
 * pads with '='. decode drops any character without an entry in codes, repacks the 6-bit values
 * into bytes and inflates them. The two work only as a pair, because decode always expects
 * deflated data and encode always produces it. The alphabet and codes tables are built once at
 * class load and shared by both methods.
 */
package com.syrerio.apm.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.InflaterInputStream;

/**
 * Implements BASE64 Encoder/Decoder as defined in RFC1521 and perform 
 * additional compresssion of data to be transfered.
 */
public class Base64
{
    public static final String bin_copyright= "\n\nLicensed Materials - Property of Acme Holdings \n5698-SWD \n(C)Copyright Acme Holdings 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with Acme Holdings.\n\n"; 


    //--------------------------- E N C O D E R -------------------------------//


	/**
	* Encode a plain text into BASE64 after compressing it.
	*
	* @param plainText plain text byte array to be encoded
	* @return the corresponding BASE64 encoded data.
    */
	public static char[] encode (byte[] plainText)
    {
		// Because compression comes first, the output length follows the deflated size: e.g. 100
		// bytes that deflate to 30 give ((30+2)/3)*4 = 40 characters.
		plainText= compress (plainText);

        int plainLength= plainText.length;
        // Rounds up to whole groups of four: 4 bytes give ((4+2)/3)*4 = 8 characters, with the
        // last group padded.
        char[] code= new char[((plainLength+ 2)/ 3)* 4];
        int cp= 0, vp= 0;
        while (cp< plainText.length)
        {
            boolean flag2= false; 
            boolean flag3= false;

            // Builds a 24-bit value from up to three bytes, masking with 0xFF so negative bytes do
            // not sign-extend; a missing byte stays zero and leaves its flag false.
            int triple= ((int) plainText[cp]&0xFF) << 8;
            if (cp< plainText.length- 1)
            {
                triple|= ((int) plainText[cp+ 1]&0xFF); 
                flag2= true; 
            }
            triple<<= 8;
            if (cp< plainText.length- 2)
            {
                triple|= ((int) plainText[cp+ 2]&0xFF);
                flag3= true; 
            }

            // Writes the group from its last character backwards, six bits at a time; index 64 is
            // '=' for each missing byte, so one leftover byte yields two characters plus "==".
            code[vp+ 3]= alphabet[flag3? (triple&0x3F) : 64]; triple>>= 6;
            code[vp+ 2]= alphabet[flag2? (triple&0x3F) : 64]; triple>>= 6; 
            code[vp+ 1]= alphabet[   (triple&0x3F)]; triple>>= 6; 
            code[vp+ 0]= alphabet[   (triple&0x3F)]; 

            cp+= 3; 
            vp+= 4; 
        }
        return code; 
    }

   	/**
	* Decode BASE64 data and decompress the result.
	*
	* @param code the BASE64 encoded data
	* @return the corresponding plain text (byte array).
    */
    public static byte[] decode (char[] code)
    {
        // Counts only characters with a 6-bit value; '=', line breaks and any char above 255 are
        // skipped, since codes holds -1 for them or they lie outside its range.
        int plainLength= code.length; 
        int code4Ck;
        for (code4Ck= 0; code4Ck< code.length; code4Ck++)
            if (code[code4Ck]> 255 || codes[code[code4Ck]]< 0) plainLength--; 

        // Each 4 valid characters give 3 bytes, and a remainder of 3 or 2 adds 2 or 1 bytes: e.g.
        // 6 characters give 3 + 1 = 4 bytes, while a remainder of 1 adds none.
        int plain3= (plainLength/ 4)* 3;
        if ((plainLength%4)==3) plain3+= 2;
        if ((plainLength%4)==2) plain3+= 1;
        
        byte[] plainText= new byte[plain3];
        int nTriple= 0;
        int quadruple= 0;
        int cp= 0;
        
        for (code4Ck= 0; code4Ck< code.length; code4Ck++)
        {
            // Chars above 255 would index past the end of codes, so they are mapped to -1 before
            // the lookup.
            byte cc= (byte) (code[code4Ck]> 255? -1 : codes[code[code4Ck]]);
            if (cc<0) continue; 
            // Shifts six new bits in and emits a byte once eight or more are pending; the 2 or 4
            // bits left over at the end are dropped, and only the low bits of the int are ever
            // read.
            quadruple<<= 6; nTriple+= 6;
            quadruple|= cc;
            if (nTriple>= 8)
            {
                nTriple-= 8; 
                plainText[cp++]= (byte) ((quadruple>>(nTriple))&0xFF);
            }
        }
        
        // Checks that the second pass wrote exactly the byte count computed in the first pass.
        if (cp != plainText.length)
        throw new Error ("Miscalculated data length (wrote "+cp+" instead of "+plainText.length+")");

        // Corrupt deflate data throws IllegalArgumentException.
        plainText= decompress (plainText);
        return plainText;
    }


    //--------------------------- C O M P R E S S -------------------------------//


    private static byte[] compress(byte[] data) 
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        DeflaterOutputStream dos = new DeflaterOutputStream(bos);
        try 
        {
            // Closing the stream finishes the deflate data, so bos is read only after close; an
            // exception here is swallowed and the bytes written so far are returned.
            dos.write(data, 0, data.length);
            dos.close(); 
        } catch (Exception e) { }
        return bos.toByteArray();
    }

    private static byte[] decompress(byte[] data) 
    {
        ByteArrayInputStream bis= new ByteArrayInputStream(data);
        InflaterInputStream dis = new InflaterInputStream(bis);

        // Starts with a 16 KB buffer and doubles it each time a read fills it: e.g. 20000 inflated
        // bytes grow it once to 32768 and are then trimmed to 20000.
        byte[] buffer= new byte[1024*16];
        int cc; int tot= 0;
        try
        {
            while ((cc= dis.read (buffer, tot, buffer.length- tot))!= -1)
            {
                tot+= cc;
                // grow the buffer only once it is full
                if (buffer.length<= tot)
                {
                    byte[] newbuffer= new byte[2*buffer.length];
                    System.arraycopy(buffer, 0, newbuffer, 0, buffer.length);
                    buffer= newbuffer; 
                }
            }
            if (tot< buffer.length)
            {
                byte[] newbuffer= new byte[tot];
                System.arraycopy(buffer, 0, newbuffer, 0, tot);
                buffer= newbuffer; 
            }
            dis.close(); 
        } catch (Exception e) { throw new IllegalArgumentException("Corrupt compressed data", e); }
        return buffer; 
    } 


    //----------------------------- S T A T I C S -------------------------------//



    private static char[] alphabet= (//0
    "ABCDEFGHIJKLMNOPQRSTUVWXYZ"+ //26
    "abcdefghijklmnopqrstuvwxyz"+ //52
    "0123456789+/=").toCharArray();// 64

    /**
     * Maps each of the 256 char values to its 6-bit value, or to -1; '=' keeps -1, so decode
     * ignores padding.
     */
    private static byte[] codes= new byte[256];
    
    static
    {
        int i;
        for (i= 0; i< 256; i++) codes[i]= -1;
        for (i= 'A'; i<= 'Z'; i++) codes[i]= (byte)(    i - 'A');
        for (i= 'a'; i<= 'z'; i++) codes[i]= (byte)( 26+ i - 'a');
        for (i= '0'; i<= '9'; i++) codes[i]= (byte)( 52+ i - '0');
        codes['+'] = 62;
        codes['/'] = 63;
    }
}
