/*
 * Shows a screen with a text view and a button that navigates back to the first fragment.
 * onCreateView inflates the layout, checks both required ids and keeps the root, button and text
 * view together in a j0_2 held by binding. onViewCreated attaches the click handler through
 * binding, and onDestroyView sets binding to null.
 */
package com.fenrira.app.fakegamecollection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.j0_2;
import androidx.navigation.fragment.NavHostFragment;

import c.b_2;

public class SecondFragment extends Fragment {

    public j0_2 binding;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_second, container, false);
        // Bind the required views, failing if one is missing
        int missingId = R.id.button_second;
        Button button = (Button) b_2.d(view, R.id.button_second);
        if (button != null) {
            missingId = R.id.textview_second;
            TextView textView = (TextView) b_2.d(view, R.id.textview_second);
            if (textView != null) {
                // The cast assumes the layout root is a ConstraintLayout; any other type throws
                // ClassCastException.
                ConstraintLayout root = (ConstraintLayout) view;
                binding = new j0_2(root, button, textView);
                return root;
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, binding is null until onCreateView runs again, so reaching it between the
        // two throws NullPointerException.
        binding = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.c.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Navigation uses the action id from the navigation graph that leads from
                // SecondFragment to FirstFragment.
                NavHostFragment.findNavController(SecondFragment.this)
                        .navigate(R.id.action_SecondFragment_to_FirstFragment);
            }
        });
    }
}
