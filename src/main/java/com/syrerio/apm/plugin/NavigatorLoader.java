package com.syrerio.apm.plugin;

import com.syrerio.apm.util.Trace;

import java.awt.Frame;
import java.lang.reflect.Constructor;

import javax.help.HelpBroker;
import javax.help.HelpSet;

/**
* The NavigatorLoader class is used to load and access
* instances of the various navigators that are available for
* use through the AgentComponent.
* Be aware that not all navigators are appropriate for use by all
* AgentComponents.
* Note that not all navigators will be implemented for direct use by
* AgentComponents.
* AgentComponents must check for <code>null</code>.
*/

public class NavigatorLoader {
    /**
     * Static, so setClassLoader on the single instance changes every later lookup; null means
     * plain Class.forName.
     */
    private static ClassLoader cl_ = null;
    /**
     * Created on the first getInstance call and reused afterwards; the check and the assignment
     * are not atomic.
     */
    private static NavigatorLoader instance_ = null;
    private HelpSet     hs_;
    private HelpBroker  hb_;
    /**
     * Each instance gets its own Trace under a fixed name.
     */
    private Trace $trace= new Trace("NavigatorLoader");

    private NavigatorLoader() { }

    public static NavigatorLoader getInstance() {
        if (instance_ == null) {
            instance_ = new NavigatorLoader();
        }

        return instance_;
    }

    public void setClassLoader(ClassLoader cl) {
        NavigatorLoader.cl_ = cl;
    }

    /**
     * The help set and broker are only held here for navigators to fetch; this class never creates
     * them, and they stay null until set.
     */
    public HelpSet getHelpSet() {
        return hs_;
    }

    public HelpBroker getHelpBroker() {
        return hb_;
    }

    public void setHelpSet(HelpSet set) {
        hs_ = set;
    }

    public void setHelpBroker(HelpBroker broker) {
        hb_ = broker;
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  SoftwareNavigator_MultipleChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleSWPackageChooser(Frame parent_frame) {
        // loadClass gives null on failure, and the cast passes null through. A class that loads
        // but does not implement INavigator throws ClassCastException here, outside loadClass's
        // catch; the same holds for every getter below.
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleSWPackageChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  SoftwareNavigator_SingleChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorSingleSWPackageChooser(Frame parent_frame) {
        return (INavigator) loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleSWPackageChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_MultipleEndPointChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleEndPointChooser(Frame parent_frame) {
        return (INavigator) loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleEndPointChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_MultipleUserChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleUserChooser(Frame parent_frame) {
        return (INavigator) loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleUserChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_PlainListSingleEndPointChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorPlainListSingleEndPointChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPlainListSingleEndPointChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_PlainListEndPointChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorPlainListEndPointChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPlainListEndPointChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_PlainListSingleManagedNodeChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorPlainListSingleManagedNodeChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPlainListSingleManagedNodeChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_PlainListManagedNodeChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorPlainListManagedNodeChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPlainListManagedNodeChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  TargetNavigator_PlainListSingleUserChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorPlainListSingleUserChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPlainListSingleUserChooser",
                parent_frame);
    }

    /**
     * @param   parent_frame Specify the parent frame to bias the UI lifetime.
     * @return  SoftwareNavigator_MultipleProfileChooser.
     * @return  null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleProfileChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleProfileChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return WebGateWayMultipleDeviceGroupChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleResourceGroupDeviceChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleResourceGroupDeviceChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return WebGateWayMultipleUserGroupChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorMultipleResourceGroupUserChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorMultipleResourceGroupUserChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return JobNavigator_SingleTargetChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleTargetChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleTargetChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return InventoryNavigator_SingleConfigurationChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleInvConfigChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleInvConfigChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return SoftwareNavigator_SingleProfileChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleProfileChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleProfileChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return WebGatewaySingleDeviceGroupChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleResourceGroupDeviceChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleResourceGroupDeviceChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return WebGatewaySingleUserGroupChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleResourceGroupUserChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleResourceGroupUserChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return JobNavigator_SingleTaskChooser.
     * @return null if that navigator is not available.
     */
    public INavigator getNavigatorSingleTaskChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorSingleTaskChooser",
                parent_frame);
    }

    /**
     * @param parent_frame Specify the parent frame to bias the UI lifetime.
     * @return the pristine target chooser of the Pristine Manager tool plug-in.
     * @return null if that plug-in is not installed.
     */
    public INavigator getNavigatorPristineTargetChooser(Frame parent_frame) {
        return (INavigator)loadClass(
                "com.syrerio.apm.common.util.navigator.NavigatorPristineTargetChooser",
                parent_frame);
    }

    // Loads the named navigator class and creates it with the parent frame;
    // returns null on any failure.
    private Object loadClass(String javaclass_name, Frame parent_frame) {
        Class cl = null;
        Object nav = null;
        // The console lines bracket each attempt and print on success and on failure alike.
        System.out.println("loading the navigator");

        try {
            // getConstructor finds only a public constructor whose single parameter is exactly
            // java.awt.Frame; one declared with a subclass such as JFrame does not match.
            Class[] paramTypes = {Class.forName("java.awt.Frame")};
            if (cl_!=null) {
                // With a loader set, the class is loaded and initialised through it. Otherwise
                // Class.forName uses the loader that defined NavigatorLoader.
                cl = Class.forName(javaclass_name, true, cl_);
            } else {
                cl = Class.forName(javaclass_name);
            }
            // Now get a reference to the constructor to use
            Constructor construct = cl.getConstructor(paramTypes);
            // parent_frame is passed as it comes, null included; a null argument for a reference
            // parameter is accepted.
            nav = construct.newInstance(new Object[] {parent_frame});
        } catch(Throwable e) {
            // Catching Throwable also covers linkage errors such as NoClassDefFoundError and
            // exceptions thrown by the constructor, which arrive wrapped in
            // InvocationTargetException. Every failure ends with null.
            $trace.trace(2,  "Error during loading the navigator:"+e);
            System.out.println("--> error:" + e);
            nav = null;
        }

        System.out.println("done.");

        return nav;
    }

public static final String  COPYRIGHT =
    "\n\nLicensed Materials - Property of Example Vendor \n" +
    "5698-SWD \n(C)Copyright Example Vendor 2000, 2002 All Rights Reserved. \n" +
    "US Government Users Restricted Rights - Use, duplication or \n" +
    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

}
