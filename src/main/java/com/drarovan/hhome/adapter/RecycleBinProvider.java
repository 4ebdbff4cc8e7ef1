/*
 * Binds recycle-bin files with a name and a checkbox shown only in edit mode. The selection is a
 * list of uuids held by the provider; clicks toggle it, and the screen reads it through
 * getSelectedUuids. Outside edit mode, clicks do nothing.
 */
package com.drarovan.hhome.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.drakeet.multitype.ItemViewBinder;
import com.drarovan.hhome.R;
import com.drarovan.hhome.model.FileModel;

import java.util.ArrayList;

/** A file in the recycle bin; in edit mode a click checks or unchecks it (getSelectedUuids). */
public class RecycleBinProvider extends ItemViewBinder<FileModel, RecycleBinProvider.Holder> {
    private boolean editMode;
    /**
     * The same list instance is handed out and later cleared, so a caller that keeps the selection
     * must copy it.
     */
    private final ArrayList<String> selectedUuids = new ArrayList<>();

    public boolean isEditMode() {
        return editMode;
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        // The selection is cleared only when leaving edit mode; entering keeps any uuids still
        // present. No redraw happens here, so the caller must notify the adapter for the
        // checkboxes to show or hide.
        if (!editMode) selectedUuids.clear();
    }

    public ArrayList<String> getSelectedUuids() {
        return selectedUuids;
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;
        final CheckBox check;

        Holder(View view) {
            super(view);
            name = view.findViewById(R.id.tv_name);
            check = view.findViewById(R.id.cb_select);
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new Holder(inflater.inflate(R.layout.item_recycle_bin, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, FileModel item) {
        holder.name.setText(item.getFormFileName());
        holder.check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        holder.check.setChecked(selectedUuids.contains(item.getUuid()));
        holder.itemView.setOnClickListener(v -> {
            if (!editMode) return;
            // remove returns false when the uuid is absent, and only then is it added. For
            // example, clicking an unchecked file adds its uuid and checks it, and a second click
            // removes the uuid again.
            if (!selectedUuids.remove(item.getUuid())) selectedUuids.add(item.getUuid());
            holder.check.setChecked(selectedUuids.contains(item.getUuid()));
        });
    }
}
