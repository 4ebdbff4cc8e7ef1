/*
 * Declares an empty class with no members or behavior.
 */
package com.drarovan.hhome.model.item

class ArchiveFolderSearchItem
