/*
 * A dialog for one life index: newInstance packs the title, tips and icon into the arguments
 * bundle, and onCreateDialog reads them back into a LivingDialog whose OK button dismisses it.
 */
package com.obmerel.weather.fragment;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obmerel.weather.R;
import com.obmerel.weather.view.LivingDialog;

/**
 * Shows one life index (its icon, title and tips) in a LivingDialog.
 */
public class LivingAlterFragment extends DialogFragment {

    public static LivingAlterFragment newInstance(String title, String tips, int iconRes) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("tips", tips);
        args.putInt("icon", iconRes);
        LivingAlterFragment fragment = new LivingAlterFragment();
        // Kept in the arguments rather than in fields, so the values survive the system recreating
        // the fragment.
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        LivingDialog dialog = new LivingDialog(requireContext());
        // requireArguments throws IllegalStateException if the fragment was built without
        // newInstance.
        dialog.setTitle(requireArguments().getString("title"));
        dialog.setMessage(requireArguments().getString("tips"));
        dialog.setIcon(requireArguments().getInt("icon"));
        dialog.setPositiveButton(R.string.living_ok, v -> dismiss());
        return dialog;
    }
}
