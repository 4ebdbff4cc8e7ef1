/*
 * Binds the class-members screen: it maps the inflated view tree into typed view fields, then
 * copies a ClassSetInfoData and a click listener into those views. Each setter stores its value,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings later snapshots and clears the
 * bits and updates only the view groups whose bits are set. The included toolbar binding is
 * registered as a contained binding, shares in invalidation and pending-binding checks, and is
 * rebound at the end of every pass.
 */
package com.ixtatix.organization.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.drarovan.home.BindingIds;
import app.res3.DrawableIds;

import bindingadapter.ImageBindingAdapter;

public class ActivityMembersClassBindingImpl extends ActivityMembersClassBinding  {

    /**
     * Declares that the root layout (index 0) includes the base_toolbar layout, whose binding goes
     * into slot 12 of the bindings array.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to binding slots 13 to 28, so mapBindings finds these views by id rather than
     * by a binding tag.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 29 is the total slot count and must equal the count passed to mapBindings below: slots 0
        // to 11 hold tagged views, 12 the toolbar and 13 to 28 the id-only views.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(29);
        sIncludes.setIncludes(0,
            new String[] {"base_toolbar"},
            new int[] {12},
            new int[] {app.layoutres.BaseViewIds.base_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(app.res3.ViewIds.class_swipe, 13);
        sViewsWithIds.put(app.res3.ViewIds.cl, 14);
        sViewsWithIds.put(app.res3.ViewIds.view_line1, 15);
        sViewsWithIds.put(app.res3.ViewIds.teacher, 16);
        sViewsWithIds.put(app.res3.ViewIds.rv_teacher, 17);
        sViewsWithIds.put(app.res3.ViewIds.view_line2, 18);
        sViewsWithIds.put(app.res3.ViewIds.student, 19);
        sViewsWithIds.put(app.res3.ViewIds.rv_student, 20);
        sViewsWithIds.put(app.res3.ViewIds.view_line3, 21);
        sViewsWithIds.put(app.res3.ViewIds.tv_set_Admin, 22);
        sViewsWithIds.put(app.res3.ViewIds.view_line4, 23);
        sViewsWithIds.put(app.res3.ViewIds.ll_class, 24);
        sViewsWithIds.put(app.res3.ViewIds.view_line5, 25);
        sViewsWithIds.put(app.res3.ViewIds.tv_code, 26);
        sViewsWithIds.put(app.res3.ViewIds.view_line6, 27);
        sViewsWithIds.put(app.res3.ViewIds.ll_number, 28);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView3;

    /**
     * Walks the root view once with mapBindings to fill the 29-slot array, then hands it to the
     * main constructor.
     */
    public ActivityMembersClassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
    }
    public ActivityMembersClassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes a local field count of 1, for the observed toolbar, and casts each slot into the
        // parent's typed fields; the argument order must match the parent constructor's parameter
        // order or the casts fail.
        super(bindingComponent, root, 1
            , (com.velritor.commonlibrary.databinding.BaseToolbarBinding) bindings[12]
            , (androidx.appcompat.widget.AppCompatButton) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[13]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[28]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (com.velritor.widget.DrawableTextView) bindings[19]
            , (android.widget.TextView) bindings[4]
            , (com.velritor.widget.DrawableTextView) bindings[16]
            , (android.widget.TextView) bindings[3]
            , (com.velritor.widget.DrawableTextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (com.velritor.widget.DrawableTextView) bindings[22]
            , (android.widget.TextView) bindings[8]
            , (com.velritor.widget.DrawableTextView) bindings[6]
            , (com.velritor.widget.DrawableTextView) bindings[5]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[27]
            );
        // Registers the toolbar as a child binding so its changes and rebinds go through this
        // binding.
        setContainedBinding(this.toolbar);
        // Clears the tags that mapBindings used to locate these views, leaving their tag slots
        // free for other use.
        this.actionButton.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.sectionLayoutTwo.setTag(null);
        this.sectionLayoutFour.setTag(null);
        // The root ConstraintLayout sits in slot 0 and is kept in its own field because the parent
        // class has no field for it.
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView3.setTag(null);
        this.tabOneLabel.setTag(null);
        this.tabTwoLabel.setTag(null);
        this.tabThreeLabel.setTag(null);
        this.tabFourLabel.setTag(null);
        this.tabFive.setTag(null);
        this.tabSix.setTag(null);
        // Links the root view to this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings writes every bound view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces every flag with the rebind-all bit, which each mask in executeBindings
        // includes, so all view groups refresh.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Cascades the full invalidation to the included toolbar.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the setters, which may change flags from another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts as pending for this screen.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BindingIds.clickListener == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BindingIds.info == variableId) {
            setClassSetInfo((com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        this.mClickListener = ClickListener;
        // Only bit 0x2 is added, so the next pass re-attaches listeners without reloading text or
        // images.
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies observers of this bindable property, then schedules executeBindings.
        notifyPropertyChanged(BindingIds.clickListener);
        super.requestRebind();
    }
    @Override
    public void setClassSetInfo(@Nullable com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData ClassSetInfo) {
        this.mClassSetInfo = ClassSetInfo;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BindingIds.info);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((com.velritor.commonlibrary.databinding.BaseToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (_all) sets bit 0x1 and returns true; any other field id is
     * ignored and triggers no rebind.
     */
    public final boolean onToolbarChanged(com.velritor.commonlibrary.databinding.BaseToolbarBinding Toolbar, int fieldId) {
        if (fieldId == BindingIds._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them under the lock, so a setter called during binding sets
        // bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teachersCountText = null;
        android.view.View.OnClickListener clickListener = this.mClickListener;
        java.util.List<com.velritor.commonlibrary.model.entity.organization.ClassTeacher> classSetInfoTeachers = null;
        java.util.List<com.velritor.commonlibrary.model.entity.organization.ClassChildren> classSetInfoChildren = null;
        java.lang.String classSetInfoLogoUrl = null;
        java.lang.String classSetInfoClassId = null;
        java.lang.String classSetInfoSchoolName = null;
        int classSetInfoTeachersSize = 0;
        int classSetInfoChildrenSize = 0;
        java.lang.String childrenCountText = null;
        java.lang.String classSetInfoClassName = null;
        com.velritor.commonlibrary.model.entity.organization.ClassSetInfoData classSetInfo = this.mClassSetInfo;

        // Mask 0xc covers classSetInfo (0x4) and rebind-all (0x8); for example, after only
        // setClassSetInfo the flags are 0x4, so this block runs while the 0xa listener block is
        // skipped.
        if ((dirtyFlags & 0xcL) != 0) {



                // With a null info object every string stays null and both counts stay 0.
                if (classSetInfo != null) {
                    // read classSetInfo.classId
                    classSetInfoClassId = classSetInfo.getClassId();
                    // read classSetInfo.className
                    classSetInfoClassName = classSetInfo.getClassName();
                    // read classSetInfo.logoUrl
                    classSetInfoLogoUrl = classSetInfo.getLogoUrl();
                    // read classSetInfo.teachers
                    classSetInfoTeachers = classSetInfo.getTeachers();
                    // read classSetInfo.children
                    classSetInfoChildren = classSetInfo.getChildren();
                    // read classSetInfo.schoolName
                    classSetInfoSchoolName = classSetInfo.getSchoolName();
                }

                // read classSetInfo.teachers.size()
                if (classSetInfoTeachers != null) {
                    // A null list leaves the count at 0 instead of throwing.
                    classSetInfoTeachersSize = classSetInfoTeachers.size();
                }
                // read classSetInfo.children.size()
                if (classSetInfoChildren != null) {
                    classSetInfoChildrenSize = classSetInfoChildren.size();
                }

                // Builds the count labels from the list sizes: 3 teachers give "3人", and no list
                // gives "0人".
                teachersCountText = classSetInfoTeachersSize + "人";
                childrenCountText = classSetInfoChildrenSize + "人";
        }

        // Mask 0xa covers clickListener (0x2) and rebind-all (0x8); all seven views share one
        // listener, which must tell the clicks apart by view.
        if ((dirtyFlags & 0xaL) != 0) {

            this.actionButton.setOnClickListener(clickListener);
            this.avatarImage.setOnClickListener(clickListener);
            this.iconImage.setOnClickListener(clickListener);
            this.sectionLayoutTwo.setOnClickListener(clickListener);
            this.sectionLayoutFour.setOnClickListener(clickListener);
            this.tabFive.setOnClickListener(clickListener);
            this.tabSix.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Loads the logo URL into the avatar through the app's image adapter, also passing the
            // ic_class drawable resolved from the view's context.
            ImageBindingAdapter.loadImage(this.avatarImage, classSetInfoLogoUrl, androidx.appcompat.content.res.AppCompatResources.getDrawable(this.avatarImage.getContext(), DrawableIds.ic_class));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabOneLabel, classSetInfoSchoolName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabTwoLabel, classSetInfoClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabThreeLabel, classSetInfoClassId);
            // The class name is written to both tabTwoLabel and tabFourLabel.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabFourLabel, classSetInfoClassName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabFive, childrenCountText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tabSix, teachersCountText);
        }
        // Runs the included toolbar's own pending bindings on every pass, whatever the flags say.
        executeBindingsOn(toolbar);
    }
    /* dirty flags
        0x1L: toolbar
        0x2L: clickListener
        0x4L: classSetInfo
        0x8L: rebind all
    */
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
