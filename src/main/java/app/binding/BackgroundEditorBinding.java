/*
 * Binds the views of the background_editor layout to typed, final fields, so callers reach each
 * widget without repeated lookups. inflate builds the view tree from the layout, adds it to a
 * parent if asked, then hands the root to bind. bind looks up each required child by resource id
 * in a fixed order and casts each result to its declared type. It then either calls the
 * constructor with all of them or throws, naming the first id not found. The object holds no other
 * state, and getRoot returns the same root view every time.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lanbenix.adsmodule.MyBannerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.tabs.TabLayout;

import app.R;

/**
 * Immutable holder: every field is final and set once by the constructor. The binding therefore
 * reflects the view tree as it was when bind ran, and views added or replaced afterwards are not
 * reflected in these fields.
 */
public final class BackgroundEditorBinding implements ViewBinding {
    /**
     * The layout's top view, taken by casting rootView in bind rather than by an id lookup;
     * getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Bound from R.id.banner. It is the first id checked, so a layout lacking it fails before any
     * other lookup runs.
     */
    @NonNull
    public final MyBannerView banner;

    /**
     * The three background pickers and iconColorPicker are declared as plain ImageView, so the
     * layout may use ImageView or any subclass for them.
     */
    @NonNull
    public final ImageView backgroundColorPicker;

    @NonNull
    public final ImageView backgroundGradientPicker;

    @NonNull
    public final ImageView backgroundImagePicker;

    /**
     * Bound from R.id.done as a TextView. A view of another type under that id makes bind throw
     * ClassCastException rather than the missing-view NullPointerException.
     */
    @NonNull
    public final TextView done;

    @NonNull
    public final ImageView iconColorPicker;

    /**
     * colorContainer, gradientContainer and imageContainer must be ConstraintLayout instances in
     * the layout, since bind assigns each lookup result to a local of that type.
     */
    @NonNull
    public final ConstraintLayout colorContainer;

    @NonNull
    public final ConstraintLayout gradientContainer;

    @NonNull
    public final ConstraintLayout imageContainer;

    /**
     * backgroundPreview1 to 3 use ShapeableImageView, while iconPreview1 to 3 use plain ImageView.
     * Changing a view's class in the layout means changing the matching field, constructor
     * parameter and local in bind to a compatible type.
     */
    @NonNull
    public final ShapeableImageView backgroundPreview1;

    @NonNull
    public final ShapeableImageView backgroundPreview2;

    @NonNull
    public final ShapeableImageView backgroundPreview3;

    /**
     * Bound from R.id.background_transparency; it is a separate view from
     * backgroundTransparencySlider, which has its own id and type.
     */
    @NonNull
    public final ShapeableImageView backgroundTransparency;

    /**
     * customBackgroundColor, customBackgroundGradient and customIcon are all ShapeableImageView,
     * bound from custom_background_color, custom_background_gradient and custom_icon.
     */
    @NonNull
    public final ShapeableImageView customBackgroundColor;

    @NonNull
    public final ShapeableImageView customBackgroundGradient;

    @NonNull
    public final ShapeableImageView customIcon;

    @NonNull
    public final ImageView iconPreview1;

    @NonNull
    public final ImageView iconPreview2;

    @NonNull
    public final ImageView iconPreview3;

    /**
     * Bound from R.id.icon_transparency; a different view from iconTransparencySlider, which is
     * looked up under its own id.
     */
    @NonNull
    public final ShapeableImageView iconTransparency;

    /**
     * fontLayout and previewLayout are nested ConstraintLayouts found by id; they are distinct
     * objects from root even though they share its type.
     */
    @NonNull
    public final ConstraintLayout fontLayout;

    @NonNull
    public final ConstraintLayout previewLayout;

    /**
     * Looked up by id beneath the root like every other child view.
     */
    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Six RecyclerView fields in all. bind only locates them and sets no adapter, so they show no
     * items until the caller supplies one.
     */
    @NonNull
    public final RecyclerView backgroundColorList;

    @NonNull
    public final RecyclerView backgroundGradientList;

    @NonNull
    public final RecyclerView backgroundImageList;

    @NonNull
    public final RecyclerView fontStyleList;

    @NonNull
    public final RecyclerView iconColorList;

    @NonNull
    public final RecyclerView iconStyleList;

    /**
     * backgroundTransparencySlider is bound from R.id.bg_transparency_slider, an id that does not
     * match its field name; iconTransparencySlider uses R.id.icon_transparency_slider.
     */
    @NonNull
    public final Slider backgroundTransparencySlider;

    @NonNull
    public final Slider iconTransparencySlider;

    /**
     * TabLayout from R.id.background_tabs; bind adds no tabs or listeners to it.
     */
    @NonNull
    public final TabLayout backgroundTabs;

    /**
     * This is the androidx.appcompat Toolbar, not android.widget.Toolbar. The view under
     * R.id.toolbar must be that class or a subclass for the assignment in bind to succeed.
     */
    @NonNull
    public final Toolbar toolbar;

    /**
     * The seven TextView labels are checked last in bind, in the same order as these fields.
     */
    @NonNull
    public final TextView backgroundLabel;

    @NonNull
    public final TextView displayFontLabel;

    @NonNull
    public final TextView iconColorLabel;

    @NonNull
    public final TextView iconPreview1Label;

    @NonNull
    public final TextView iconPreview2Label;

    @NonNull
    public final TextView iconPreview3Label;

    @NonNull
    public final TextView iconStyleLabel;

    public BackgroundEditorBinding(@NonNull ConstraintLayout rootView, @NonNull MyBannerView banner,
            @NonNull ImageView backgroundColorPicker, @NonNull ImageView backgroundGradientPicker,
            @NonNull ImageView backgroundImagePicker, @NonNull TextView done,
            @NonNull ImageView iconColorPicker, @NonNull ConstraintLayout colorContainer,
            @NonNull ConstraintLayout gradientContainer, @NonNull ConstraintLayout imageContainer,
            @NonNull ShapeableImageView backgroundPreview1,
            @NonNull ShapeableImageView backgroundPreview2,
            @NonNull ShapeableImageView backgroundPreview3,
            @NonNull ShapeableImageView backgroundTransparency,
            @NonNull ShapeableImageView customBackgroundColor,
            @NonNull ShapeableImageView customBackgroundGradient,
            @NonNull ShapeableImageView customIcon, @NonNull ImageView iconPreview1,
            @NonNull ImageView iconPreview2, @NonNull ImageView iconPreview3,
            @NonNull ShapeableImageView iconTransparency, @NonNull ConstraintLayout fontLayout,
            @NonNull ConstraintLayout previewLayout, @NonNull NestedScrollView scrollView,
            @NonNull RecyclerView backgroundColorList,
            @NonNull RecyclerView backgroundGradientList,
            @NonNull RecyclerView backgroundImageList, @NonNull RecyclerView fontStyleList,
            @NonNull RecyclerView iconColorList, @NonNull RecyclerView iconStyleList,
            @NonNull Slider backgroundTransparencySlider, @NonNull Slider iconTransparencySlider,
            @NonNull TabLayout backgroundTabs, @NonNull Toolbar toolbar,
            @NonNull TextView backgroundLabel, @NonNull TextView displayFontLabel,
            @NonNull TextView iconColorLabel, @NonNull TextView iconPreview1Label,
            @NonNull TextView iconPreview2Label, @NonNull TextView iconPreview3Label,
            @NonNull TextView iconStyleLabel) {
        this.root = rootView;
        this.banner = banner;
        this.backgroundColorPicker = backgroundColorPicker;
        this.backgroundGradientPicker = backgroundGradientPicker;
        this.backgroundImagePicker = backgroundImagePicker;
        this.done = done;
        this.iconColorPicker = iconColorPicker;
        this.colorContainer = colorContainer;
        this.gradientContainer = gradientContainer;
        this.imageContainer = imageContainer;
        this.backgroundPreview1 = backgroundPreview1;
        this.backgroundPreview2 = backgroundPreview2;
        this.backgroundPreview3 = backgroundPreview3;
        this.backgroundTransparency = backgroundTransparency;
        this.customBackgroundColor = customBackgroundColor;
        this.customBackgroundGradient = customBackgroundGradient;
        this.customIcon = customIcon;
        this.iconPreview1 = iconPreview1;
        this.iconPreview2 = iconPreview2;
        this.iconPreview3 = iconPreview3;
        this.iconTransparency = iconTransparency;
        this.fontLayout = fontLayout;
        this.previewLayout = previewLayout;
        this.scrollView = scrollView;
        this.backgroundColorList = backgroundColorList;
        this.backgroundGradientList = backgroundGradientList;
        this.backgroundImageList = backgroundImageList;
        this.fontStyleList = fontStyleList;
        this.iconColorList = iconColorList;
        this.iconStyleList = iconStyleList;
        this.backgroundTransparencySlider = backgroundTransparencySlider;
        this.iconTransparencySlider = iconTransparencySlider;
        this.backgroundTabs = backgroundTabs;
        this.toolbar = toolbar;
        this.backgroundLabel = backgroundLabel;
        this.displayFontLabel = displayFontLabel;
        this.iconColorLabel = iconColorLabel;
        this.iconPreview1Label = iconPreview1Label;
        this.iconPreview2Label = iconPreview2Label;
        this.iconPreview3Label = iconPreview3Label;
        this.iconStyleLabel = iconStyleLabel;
    }

    /**
     * Satisfies ViewBinding with the narrower ConstraintLayout return type, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so layout attributes on the XML root get no parent LayoutParams
     * until the view is added to a container.
     */
    @NonNull
    public static BackgroundEditorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false, because the attach path calls
     * parent.addView.
     */
    @NonNull
    public static BackgroundEditorBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here. That way inflate returns the layout's own root rather
        // than parent, while a non-null parent still supplies LayoutParams for it.
        View root = inflater.inflate(R.layout.background_editor, parent, false);
        if (attachToParent) {
            // Adding after inflation places the view as inflating with attachToRoot true would,
            // but keeps root pointing at the inflated view for bind.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view tree built from background_editor, whether inflated here or elsewhere. It
     * throws NullPointerException naming the first absent id, or ClassCastException when a found
     * view or the root has another type.
     */
    @NonNull
    public static BackgroundEditorBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first missing view.
        int id;
        // The labeled block lets each failed lookup jump straight to the throw below, and id holds
        // the id being checked when the jump happened. For example, if banner is found but
        // background_color_picker is not, id equals R.id.background_color_picker at the break.
        missingId: {
            id = R.id.banner;
            // findChildViewById has a generic return type, so the assignment to a MyBannerView
            // local is where the type check happens.
            MyBannerView banner = ViewBindings.findChildViewById(rootView, id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.background_color_picker;
            ImageView backgroundColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorPicker == null) {
                break missingId;
            }

            id = R.id.background_gradient_picker;
            ImageView backgroundGradientPicker = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradientPicker == null) {
                break missingId;
            }

            id = R.id.background_image_picker;
            ImageView backgroundImagePicker = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImagePicker == null) {
                break missingId;
            }

            id = R.id.done;
            TextView done = ViewBindings.findChildViewById(rootView, id);
            if (done == null) {
                break missingId;
            }

            id = R.id.icon_color_picker;
            ImageView iconColorPicker = ViewBindings.findChildViewById(rootView, id);
            if (iconColorPicker == null) {
                break missingId;
            }

            id = R.id.color_container;
            ConstraintLayout colorContainer = ViewBindings.findChildViewById(rootView, id);
            if (colorContainer == null) {
                break missingId;
            }

            id = R.id.gradient_container;
            ConstraintLayout gradientContainer = ViewBindings.findChildViewById(rootView, id);
            if (gradientContainer == null) {
                break missingId;
            }

            id = R.id.image_container;
            ConstraintLayout imageContainer = ViewBindings.findChildViewById(rootView, id);
            if (imageContainer == null) {
                break missingId;
            }

            id = R.id.background_preview_1;
            ShapeableImageView backgroundPreview1 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPreview1 == null) {
                break missingId;
            }

            id = R.id.background_preview_2;
            ShapeableImageView backgroundPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPreview2 == null) {
                break missingId;
            }

            id = R.id.background_preview_3;
            ShapeableImageView backgroundPreview3 = ViewBindings.findChildViewById(rootView, id);
            if (backgroundPreview3 == null) {
                break missingId;
            }

            id = R.id.background_transparency;
            ShapeableImageView backgroundTransparency = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTransparency == null) {
                break missingId;
            }

            id = R.id.custom_background_color;
            ShapeableImageView customBackgroundColor = ViewBindings.findChildViewById(rootView, id);
            if (customBackgroundColor == null) {
                break missingId;
            }

            id = R.id.custom_background_gradient;
            ShapeableImageView customBackgroundGradient = ViewBindings.findChildViewById(rootView, id);
            if (customBackgroundGradient == null) {
                break missingId;
            }

            id = R.id.custom_icon;
            ShapeableImageView customIcon = ViewBindings.findChildViewById(rootView, id);
            if (customIcon == null) {
                break missingId;
            }

            id = R.id.icon_preview_1;
            ImageView iconPreview1 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview1 == null) {
                break missingId;
            }

            id = R.id.icon_preview_2;
            ImageView iconPreview2 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview2 == null) {
                break missingId;
            }

            id = R.id.icon_preview_3;
            ImageView iconPreview3 = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview3 == null) {
                break missingId;
            }

            id = R.id.icon_transparency;
            ShapeableImageView iconTransparency = ViewBindings.findChildViewById(rootView, id);
            if (iconTransparency == null) {
                break missingId;
            }

            id = R.id.font_layout;
            ConstraintLayout fontLayout = ViewBindings.findChildViewById(rootView, id);
            if (fontLayout == null) {
                break missingId;
            }

            id = R.id.preview_layout;
            ConstraintLayout previewLayout = ViewBindings.findChildViewById(rootView, id);
            if (previewLayout == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.background_color_list;
            RecyclerView backgroundColorList = ViewBindings.findChildViewById(rootView, id);
            if (backgroundColorList == null) {
                break missingId;
            }

            id = R.id.background_gradient_list;
            RecyclerView backgroundGradientList = ViewBindings.findChildViewById(rootView, id);
            if (backgroundGradientList == null) {
                break missingId;
            }

            id = R.id.background_image_list;
            RecyclerView backgroundImageList = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImageList == null) {
                break missingId;
            }

            id = R.id.font_style_list;
            RecyclerView fontStyleList = ViewBindings.findChildViewById(rootView, id);
            if (fontStyleList == null) {
                break missingId;
            }

            id = R.id.icon_color_list;
            RecyclerView iconColorList = ViewBindings.findChildViewById(rootView, id);
            if (iconColorList == null) {
                break missingId;
            }

            id = R.id.icon_style_list;
            RecyclerView iconStyleList = ViewBindings.findChildViewById(rootView, id);
            if (iconStyleList == null) {
                break missingId;
            }

            // The id name bg_transparency_slider, not the field name, is what an exception message
            // would show if this view were absent.
            id = R.id.bg_transparency_slider;
            Slider backgroundTransparencySlider = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTransparencySlider == null) {
                break missingId;
            }

            id = R.id.icon_transparency_slider;
            Slider iconTransparencySlider = ViewBindings.findChildViewById(rootView, id);
            if (iconTransparencySlider == null) {
                break missingId;
            }

            id = R.id.background_tabs;
            TabLayout backgroundTabs = ViewBindings.findChildViewById(rootView, id);
            if (backgroundTabs == null) {
                break missingId;
            }

            id = R.id.toolbar;
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.background_label;
            TextView backgroundLabel = ViewBindings.findChildViewById(rootView, id);
            if (backgroundLabel == null) {
                break missingId;
            }

            id = R.id.display_font_label;
            TextView displayFontLabel = ViewBindings.findChildViewById(rootView, id);
            if (displayFontLabel == null) {
                break missingId;
            }

            id = R.id.icon_color_label;
            TextView iconColorLabel = ViewBindings.findChildViewById(rootView, id);
            if (iconColorLabel == null) {
                break missingId;
            }

            id = R.id.icon_preview_1_label;
            TextView iconPreview1Label = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview1Label == null) {
                break missingId;
            }

            id = R.id.icon_preview_2_label;
            TextView iconPreview2Label = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview2Label == null) {
                break missingId;
            }

            id = R.id.icon_preview_3_label;
            TextView iconPreview3Label = ViewBindings.findChildViewById(rootView, id);
            if (iconPreview3Label == null) {
                break missingId;
            }

            id = R.id.icon_style_label;
            TextView iconStyleLabel = ViewBindings.findChildViewById(rootView, id);
            if (iconStyleLabel == null) {
                break missingId;
            }

            // Reached only when all 40 lookups succeeded. The cast of rootView happens here, after
            // the lookups, so a root of the wrong type is reported only when every child exists.
            return new BackgroundEditorBinding((ConstraintLayout) rootView, banner,
                    backgroundColorPicker, backgroundGradientPicker, backgroundImagePicker, done,
                    iconColorPicker, colorContainer, gradientContainer, imageContainer,
                    backgroundPreview1, backgroundPreview2, backgroundPreview3,
                    backgroundTransparency, customBackgroundColor, customBackgroundGradient,
                    customIcon, iconPreview1, iconPreview2, iconPreview3, iconTransparency,
                    fontLayout, previewLayout, scrollView, backgroundColorList,
                    backgroundGradientList, backgroundImageList, fontStyleList, iconColorList,
                    iconStyleList, backgroundTransparencySlider, iconTransparencySlider,
                    backgroundTabs, toolbar, backgroundLabel, displayFontLabel, iconColorLabel,
                    iconPreview1Label, iconPreview2Label, iconPreview3Label, iconStyleLabel);
        }
        // getResourceName gives the id's full name in package:id/entry form, ending in id/banner
        // when banner was the lookup that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as NullPointerException; its message carries the full id name
        // computed above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
