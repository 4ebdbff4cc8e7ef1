package com.drarovan.hhome

/** The family app's screens ask for their Application as App: it is this program's ContextApp. */
typealias App = ContextApp
