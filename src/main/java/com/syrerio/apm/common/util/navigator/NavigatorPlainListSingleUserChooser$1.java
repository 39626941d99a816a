package com.syrerio.apm.common.util.navigator;

/*synthetic*/ class NavigatorPlainListSingleUserChooser$1 {}
