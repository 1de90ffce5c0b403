/*
 * Wraps an inflated list_search_place_holder layout and holds typed references to its eight
 * CardView children, so callers reach them as fields. An instance is created in one of two ways:
 * inflate inflates the layout and hands its root to bind, or bind is called directly on a view
 * that already exists. bind looks up each child id in a fixed order and throws at the first one it
 * cannot find, so any instance it returns has every field set. The root must be a
 * ConstraintLayout, because bind casts it to that type.
 */
package ir.selnerex.customer.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ir.selnerex.customer.R;

/**
 * A view binding class for the layout file list_search_place_holder.xml.
 */
public final class ListSearchPlaceHolderBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView animalImage;
    @NonNull
    public final CardView animalImage1;
    @NonNull
    public final CardView animalName;
    @NonNull
    public final CardView animalName0;
    @NonNull
    public final CardView animalType;
    @NonNull
    public final CardView animalType0;
    @NonNull
    public final CardView animalType02;
    @NonNull
    public final CardView animalType2;

    /**
     * Only bind calls this constructor, and only after every lookup has succeeded, so none of the
     * stored references is null.
     */
    private ListSearchPlaceHolderBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView animalImage, @NonNull CardView animalImage1,
            @NonNull CardView animalName, @NonNull CardView animalName0,
            @NonNull CardView animalType, @NonNull CardView animalType0,
            @NonNull CardView animalType02, @NonNull CardView animalType2) {
        this.rootView = rootView;
        this.animalImage = animalImage;
        this.animalImage1 = animalImage1;
        this.animalName = animalName;
        this.animalName0 = animalName0;
        this.animalType = animalType;
        this.animalType0 = animalType0;
        this.animalType02 = animalType02;
        this.animalType2 = animalType2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached to anything.
     */
    @NonNull
    public static ListSearchPlaceHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; if attachToParent is true and parent
     * is null, the addView call below fails.
     */
    @NonNull
    public static ListSearchPlaceHolderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is passed as false even when attaching, so inflate returns the layout's own
        // root rather than parent; bind needs that root, and it is added to parent by hand just
        // after.
        View root = inflater.inflate(R.layout.list_search_place_holder, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Throws NullPointerException naming the resource if any of the eight ids is absent, and
     * ClassCastException if the root is not a ConstraintLayout.
     */
    @NonNull
    public static ListSearchPlaceHolderBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so the code after the block knows which lookup
        // failed.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, and only
        // the return at the end of the block skips that path. For example, if animal_name is
        // missing, id still equals R.id.animal_name and the exception message names that resource.
        missingId: {
            id = R.id.animal_image;
            CardView animalImage = ViewBindings.findChildViewById(rootView, id);
            if (animalImage == null) {
                break missingId;
            }

            id = R.id.animal_image1;
            CardView animalImage1 = ViewBindings.findChildViewById(rootView, id);
            if (animalImage1 == null) {
                break missingId;
            }

            id = R.id.animal_name;
            CardView animalName = ViewBindings.findChildViewById(rootView, id);
            if (animalName == null) {
                break missingId;
            }

            id = R.id.animal_name0;
            CardView animalName0 = ViewBindings.findChildViewById(rootView, id);
            if (animalName0 == null) {
                break missingId;
            }

            id = R.id.animal_type;
            CardView animalType = ViewBindings.findChildViewById(rootView, id);
            if (animalType == null) {
                break missingId;
            }

            id = R.id.animal_type0;
            CardView animalType0 = ViewBindings.findChildViewById(rootView, id);
            if (animalType0 == null) {
                break missingId;
            }

            id = R.id.animal_type02;
            CardView animalType02 = ViewBindings.findChildViewById(rootView, id);
            if (animalType02 == null) {
                break missingId;
            }

            id = R.id.animal_type2;
            CardView animalType2 = ViewBindings.findChildViewById(rootView, id);
            if (animalType2 == null) {
                break missingId;
            }

            return new ListSearchPlaceHolderBinding((ConstraintLayout) rootView, animalImage,
                    animalImage1, animalName, animalName0, animalType, animalType0, animalType02,
                    animalType2);
        }
        // getResourceName turns the numeric id into its full package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
