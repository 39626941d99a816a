package com.syrerio.apm.common.util.navigator;
