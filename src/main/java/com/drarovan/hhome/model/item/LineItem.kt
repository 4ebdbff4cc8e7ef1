package com.drarovan.hhome.model.item

/** A list row that is not data: a divider, or the add tile of a picture grid. */
class LineItem
