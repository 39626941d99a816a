package com.syrerio.apm.common.util.navigator;

/*SYNTHETIC*/ class NavigatorMultipleEndPointChooser$1 {
}
