/*
 * Captures the generic List<FamilyModel> type so Gson can turn JSON arrays into family lists.
 */
package com.drarovan.hhome.activity

import com.google.gson.reflect.TypeToken
import com.drarovan.hhome.model.FamilyModel

class FamilyListTypeToken : TypeToken<List<FamilyModel>>()
