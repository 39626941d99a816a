/*
 * Sorts an array of CollationKeys into ascending order in place. When a Vector is given, each key
 * swap is applied to the same positions of the Vector, so every element stays paired with its key.
 * Each static sort call fills a fresh instance with the keys, the count and the optional data. It
 * returns at once if the keys are already in order, and otherwise runs a recursive partition sort
 * over indexes 0 to length - 1.
 */
package com.syrerio.apm.util;

import java.text.CollationKey;
import java.util.Vector;

/**
 * A standard implementation of the QuickSort sort algorithm.
 *
 *
 */

public class QuickSort
{
  public final static String bin_copyright =
      "\n\n" +
      "Licensed Materials - Property of IBM \n" +
      "5698-SWD \n" +
      "(C)Copyright IBM Corporation 2000, 2002 All Rights Reserved. \n" +
      "US Government Users Restricted Rights - Use, duplication or \n" +
      "disclosure restricted by GSA ADP Schedule Contract with IBM Corporation.\n\n";

  private final static boolean debugging = false;

  private CollationKey[] colKeys;

  private int length;

  private Vector data;

  /**
   * The count comes from data.size(), so keys must hold at least that many entries; an empty
   * Vector returns without sorting.
   */
  public static void sort(CollationKey[] keys, Vector data)
  {
    QuickSort qs = new QuickSort();
    qs.colKeys = keys;
    qs.length = data.size();
    qs.data = data;

    if(qs.isAlreadySorted())
      return;

    qs.quicksort(0, data.size() - 1);
  }

  /**
   * With no Vector, data stays null and only the keys move.
   */
  public static void sort(CollationKey[] keys, int length)
  {
    QuickSort qs = new QuickSort();
    qs.colKeys = keys;
    qs.length = length;
    if(qs.isAlreadySorted())
      return;    
    qs.quicksort(0, length - 1);
  }
  
  private void quicksort(int p, int r)
  {
    if(p < r)
    {
      int q = partition(p, r);

      // Keeps the left call strictly smaller than (p, r), so each recursion works on a shorter
      // range.
      if(q == r)
        q--;

      quicksort(p, q);
      quicksort(q + 1, r);
    }
  }

  private int partition(int p, int r)
  {
    // The first key of the range is the pivot; the two scans meet at j, which becomes the split
    // point returned to quicksort.
    CollationKey x = colKeys[p];
    int i = p;
    int j = r;

    while(true)
    {
      while((colKeys[j].compareTo(x) >= 0) && (i < j))
      {
        j--;
      }

      while((colKeys[i].compareTo(x) < 0) && (i < j))
      {
        i++;
      }

      if(i < j)
      {
        CollationKey swap1 = colKeys[i];
        colKeys[i] = colKeys[j];
        colKeys[j] = swap1;

        // Mirrors the key swap so that data.elementAt(i) stays aligned with colKeys[i].
        if(data != null)
        {
          Object swap2 = data.elementAt(i);
          data.setElementAt(data.elementAt(j), i);
          data.setElementAt(swap2, j);
        }
      }
      else
      {
        return j;
      }
    }
  }
  
  private boolean isAlreadySorted()
  {
    // Check if input is already sorted.  Takes O(N) instead of
    // O(N^2).

    for(int i = 1; i < length; i++)
      if(colKeys[i].compareTo(colKeys[i-1]) < 0)
        return false;

    // Lengths 0 and 1 count as sorted, and equal neighbours count as ordered.
    return true;
  }
}
