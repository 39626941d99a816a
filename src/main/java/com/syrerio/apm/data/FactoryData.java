package com.syrerio.apm.data;

import com.syrerio.apm.model.Activity;
import com.syrerio.apm.model.ActivityPlan;
import com.syrerio.apm.model.Factory;

/**
 * The factory creates graph-aware subclasses, which ActivityPlanData and the graph cast to.
 */
public class FactoryData extends Factory 
{
  public static final String bin_copyright = 
      "\n\nLicensed Materials - Property of Northwind " +
      "\n5698-SWD " +
      "\n(C)Copyright Northwind Systems 2000, 2002 All Rights Reserved. " +
      "\nUS Government Users Restricted Rights - Use, duplication or " +
      "\ndisclosure restricted by GSA ADP Schedule Contract with Northwind Systems.\n\n";





  /**
   *
   * @param name: nom du plan d'activites
   * @return le plan d'activites portant ce nom
   * @see ActivityPlanData
   */

  public ActivityPlan createActivityPlan(String name)
  {
    // Every plan made here is an ActivityPlanData, so it can serve as a graph model.
    return  new ActivityPlanData(name);
  }

  /**
   *
   * @param x: Position de l'activite par Rapport  a 0 sur le plan
   * @param y: Position de l'activite par Rapport  a 0 sur le plan
   * @param name: nom de l'activite
   * @return ActivityData a partir de x, y et son nom
   * @see Activity
   */
  public Activity createActivity(int x, int y, String name)
  {
    // Activities are created as ActivityData nodes at the given position on the plan.
    return  new ActivityData(x, y, name);
  }


}
