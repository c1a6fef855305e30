/*
 * Shows a single TextView whose text follows the text LiveData of a GalleryViewModel scoped to
 * this fragment, with each value written in by a TextObserver. The observer is bound to the view
 * lifecycle owner, so it is dropped when the fragment's view is destroyed, and each onCreateView
 * call attaches a new one for the new view.
 */
package com.garvavio.free.ui.gallery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.garvavio.freefast.R;

import app.gallery.GalleryViewModel;

import p.x.c.k;

public final class GalleryFragment extends Fragment {

    public GalleryViewModel galleryViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        k.e(inflater, "inflater");
        // ViewModelProvider(this) returns the same GalleryViewModel for this fragment across
        // configuration changes, so the observed text survives view recreation.
        ViewModel vm = new ViewModelProvider(this).get(GalleryViewModel.class);
        k.d(vm, "ViewModelProvider(this).…eryViewModel::class.java)");
        this.galleryViewModel = (GalleryViewModel) vm;
        View root = inflater.inflate(R.layout.fragment_gallery, container, false);
        View view = root.findViewById(R.id.text_gallery);
        k.d(view, "root.findViewById(R.id.text_gallery)");
        TextView textView = (TextView) view;
        GalleryViewModel galleryViewModel = this.galleryViewModel;
        if (galleryViewModel != null) {
            galleryViewModel.text.observe(getViewLifecycleOwner(), new TextObserver(textView));
            return root;
        }
        k.k("galleryViewModel");
        throw null;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
