/*
 * A Dagger subcomponent with one inject method per screen class. Each call fills that activity's
 * injected fields from the bindings of the parent component it is built from. Dagger generates the
 * implementation, and the parameter type decides which fields are injected. The nested Builder is
 * how the parent creates instances.
 */
package com.drarovan.hhome.inject.component;

import com.drarovan.hhome.activity.ArchiveFileListActivity;
import com.drarovan.hhome.activity.FileDownloadActivity;
import com.drarovan.hhome.activity.LoginActivity;
import com.drarovan.hhome.activity.LoginByPwdActivity;
import com.drarovan.hhome.activity.MobileDetailActivity;
import com.drarovan.hhome.activity.OtherFileActivity;
import com.drarovan.hhome.activity.PasswordActivity;
import com.drarovan.hhome.activity.PersonalCenterActivity;
import com.drarovan.hhome.activity.SettingActivity;
import com.drarovan.hhome.activity.SubFolderActivity;
import com.drarovan.hhome.activity.UserInfoActivity;

import dagger.Subcomponent;

/** Injects a screen's fields (BaseActivity.component().inject(this)). */
@Subcomponent
public interface ActivityComponent {
    void inject(LoginActivity activity);

    void inject(LoginByPwdActivity activity);

    void inject(PasswordActivity activity);

    void inject(SettingActivity activity);

    void inject(MobileDetailActivity activity);

    void inject(UserInfoActivity activity);

    void inject(SubFolderActivity activity);

    void inject(ArchiveFileListActivity activity);

    void inject(FileDownloadActivity activity);

    void inject(OtherFileActivity activity);

    void inject(PersonalCenterActivity activity);

    @Subcomponent.Builder
    interface Builder {
        /**
         * build takes no arguments, so the subcomponent uses no bindings beyond its parent's.
         */
        ActivityComponent build();
    }
}
