package com.syrerio.apm.model;

import java.io.Reader;
import java.io.StringReader;
import java.util.BitSet;

  public class FieldParser
    {
	public static final String bin_copyright = "\n\nLicensed Materials - Property of IBM \n5698-SWD \n(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \nUS Government Users Restricted Rights - Use, duplication or \ndisclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

	static String field_;

    public static void main(String args[]) throws Exception
    {

     	StringReader r=new StringReader(",,*/5,3,9,2-10/3,13-16,,,");
     	System.out.println("0-30");
     	parse(31,r);

    }

    /**
     * The field is static, so every instance sees the string from the most recent construction.
     */
    public FieldParser(String f)

    {field_=f;};

    public static BitSet parse(int max,Reader reader) throws Exception
    {

     	BitSet bitset=new BitSet(max);
     	int number;
     	scanner scan=new scanner(reader);
       while(scan.nextToken()!=scanner.TT_EOF)
	 { 
	   if (scan.ttype==','){continue;}
	   if (scan.ttype=='*') 
	     {
	       switch(scan.nextToken())
		 {
		  case ',':
		  case scanner.TT_EOF:
				     for (int i=0;i<max;i++) {bitset.set(i);} 
				     break; 
		  case '/':
				     if (scan.nextToken()==scanner.TT_NUMBER)
					{
					  int interval=scan.nval;
					   if (interval<1) throw new Exception("Systax error");
					   // A step below 1 is rejected first, because a step of 0 would never advance
					   // i.
					   for (int i=0;i<max;i+=interval) {bitset.set(i);}
					}
				    else throw new Exception("Systax error");
				    break;
				
		   default: throw new Exception("Systax error");
		  
		}
	     }	

	   else if (scan.ttype==scan.TT_NUMBER) 
		  {
		    number=scan.nval;
		    int nextta=scan.nextToken();  

		    // Single values and range starts must lie in 1..max-1, so index 0 can be set only
		    // through `*`.
		    if (number<1||number>max-1)
		      throw new Exception("Invalid range");

		    if (nextta==','||nextta==scan.TT_EOF) // case number
			{
			  bitset.set(number);
			}
		    else if (nextta=='-')
			  {
			  
			    scan.nextToken();
			    
			    if(scan.ttype==scan.TT_NUMBER)
			      {  
				int min=number;
				number=scan.nval;
				// Only the upper limit of the range end is checked; with an end below the start,
				// neither loop below sets a bit.
				if (number>max-1)
				  throw new Exception("Invalid range");
				if ((scan.nextToken())=='/') 
				    {
				      scan.nextToken();

				      if(scan.ttype==scan.TT_NUMBER)
				  	{
				
				 	  int interval=scan.nval;
				 	  if (interval<1) throw new Exception("Systax error");
				 	 for (int i=min;i<=number;i+=interval) {bitset.set(i);}
				   	}
			  	   else throw new Exception("Systax error");
				}
		   	else if (scan.ttype==scan.TT_EOF || scan.ttype==',') 
		   		{
				 	 for (int i=min;i<=number;i++) { bitset.set(i);}
				}
				else throw new Exception("Systax error");
			      }
			     else throw new Exception("Systax error"); 
			  }
		    else
		    throw new Exception("Systax error");
		

	  }
        else if (scan.ttype==scan.TT_WORD)
		throw new Exception("Systax error");
	     
	  }
        // for debugging
        System.out.println(bitset.toString());
     	return bitset;
     }

  
  
}
