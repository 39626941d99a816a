package com.syrerio.apm.plugin;

/**
 * What a plug-in tells of the targets it supports (ControlCapabilitiesEx.getSupportedTargetInfo).
 * No caller reads members of it.
 */
public class TargetInfo {
}
