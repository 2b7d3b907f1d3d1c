/*
 * Shows a bottom sheet with a title and a description taken from the fragment's arguments.
 * onCreateView inflates the layout, finds both text views and keeps them in the binding, or throws
 * NullPointerException naming the first id not found. onViewCreated then fills the views from the
 * "title" and "desc" argument keys, so it depends on onCreateView having set the binding.
 */
package app.dashboard2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.bindings.FragmentAlertDialogBinding;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.mayank.financerecords.R;

import kotlin.jvm.internal.Intrinsics;

public final class AlertDialogFragment extends BottomSheetDialogFragment {
    public FragmentAlertDialogBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
         View view = inflater.inflate(R.layout.fragment_alert_dialog, container, false);
         // Starts as the description id and is switched to the title id only when the description
         // exists but the title does not, so the error names the view that was actually missing.
         int missingId = R.id.txt_desc;
        TextView descTextView = view.findViewById(R.id.txt_desc);
        if (descTextView != null) {
             TextView titleTextView = view.findViewById(R.id.txt_title);
        if (titleTextView != null) {
             // The layout's root view is cast to LinearLayout; any other root type fails with a
             // ClassCastException here.
             binding = new  FragmentAlertDialogBinding((LinearLayout) view, descTextView, titleTextView);
             return view;
             }
             missingId = R.id.txt_title;
         }
         String resourceName = view.getResources().getResourceName(missingId);
         throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        Bundle arguments = this.getArguments();
        if (arguments != null) {
        // The title is set and made visible only when its key is present; otherwise its visibility
        // is whatever the layout gives it.
        if (arguments.containsKey("title")) {
            if (binding != null && binding.txtTitle != null) {
                binding.txtTitle.setText(arguments.getString("title"));
            }
            if (binding != null && binding.txtTitle != null) {
                binding.txtTitle.setVisibility(View.VISIBLE);
            }
        } if (arguments.containsKey("desc")) {
            if (binding != null && binding.txtDesc != null) {
                binding.txtDesc.setText( arguments.getString("desc"));
            }
          }
         }
    }
}
