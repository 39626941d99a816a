package com.syrerio.apm.common.util.navigator;

/*synthetic*/ class NavigatorPlainListSingleEndPointChooser$1 {}
