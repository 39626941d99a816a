package com.syrerio.apm.common.util.navigator;

/*synthetic*/ class NavigatorPlainListSingleManagedNodeChooser$1 {}
