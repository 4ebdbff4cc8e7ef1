package com.drarovan.hhome.model

import com.luck.picture.lib.entity.LocalMedia

/** The "add a picture" tile at the end of a list of picked pictures. */
class AddSpaceModel : LocalMedia()
