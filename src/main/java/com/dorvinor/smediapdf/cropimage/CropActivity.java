/*
 * Shows one image in a view where the user drags a selection, then writes the selected pixels to a
 * JPEG beside the original and returns its path and rect. onCreate reads the extras and builds the
 * view and buttons; saveCrop maps the selection from screen to image pixels through CropView and
 * clips it to the image before cutting. An image that cannot be decoded, or a failed write, ends
 * the activity with RESULT_CANCELED.
 */
package com.dorvinor.smediapdf.cropimage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dorvinor.smediapdf.R;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Crops the image given in "image-path" (fitted to the screen when "scale" is set): the user drags a rect over
 * it and saves. The result is RESULT_OK with the cropped image's path as the action and the rect, in the image's
 * pixels, as "crop-rect"; cancelling gives RESULT_CANCELED.
 */
public class CropActivity extends Activity {
    private Bitmap image;
    private CropView cropView;
    private String imagePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        imagePath = getIntent().getStringExtra("image-path");
        // decodeFile returns null for a missing or unreadable file, so the activity cancels at
        // once.
        image = BitmapFactory.decodeFile(imagePath);
        if (image == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }

        cropView = new CropView(this);
        // FIT_CENTER scales the whole image into the view; CENTER shows it at its own size,
        // centred, so a large image is partly cut off.
        cropView.setScaleType(getIntent().getBooleanExtra("scale", false)
                ? ImageView.ScaleType.FIT_CENTER : ImageView.ScaleType.CENTER);
        cropView.setImageBitmap(image);

        Button cancel = new Button(this);
        cancel.setText(R.string.smedia_crop_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button save = new Button(this);
        save.setText(R.string.smedia_crop_save);
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });

        LinearLayout buttons = new LinearLayout(this);
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(save, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        // Zero height with weight 1 lets the image take all the space above the button row.
        root.addView(cropView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(buttons);
        setContentView(root);
    }

    private void saveCrop() {
        Rect rect = cropView.getImageRect();
        // intersect() clips rect in place and returns false when it lies wholly outside the image;
        // isEmpty() catches a tap without a drag. Example: a 800x600 image and (-50,100,300,700)
        // become (0,100,300,600), which is the rect returned in "crop-rect".
        if (rect == null || !rect.intersect(0, 0, image.getWidth(), image.getHeight()) || rect.isEmpty()) {
            return;
        }
        // Example: "/a/p3.jpg" gives "/a/p3_crop.jpg"; a name not ending in ".jpg" keeps it, so
        // "/a/p3.png" gives "/a/p3.png_crop.jpg".
        File file = new File(imagePath.replaceAll("\\.jpg$", "") + "_crop.jpg");
        try {
            Bitmap cropped = Bitmap.createBitmap(image, rect.left, rect.top, rect.width(), rect.height());
            FileOutputStream out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // The cropped image's path travels as the intent's action string.
        Intent result = new Intent(file.getAbsolutePath());
        result.putExtra("crop-rect", rect);
        setResult(RESULT_OK, result);
        finish();
    }

    /**
     * The image with the rect being dragged over it, the rest dimmed.
     */
    private static class CropView extends ImageView {
        private final Paint border = new Paint();
        private final Paint dim = new Paint();
        /**
         * Set on ACTION_DOWN; each later event rebuilds the selection from this point to the
         * finger.
         */
        private float startX;
        private float startY;
        private RectF selection;

        CropView(Context context) {
            super(context);
            border.setStyle(Paint.Style.STROKE);
            border.setStrokeWidth(4);
            border.setColor(Color.WHITE);
            dim.setColor(0x99000000);
        }

        @Override
        public boolean onTouchEvent(MotionEvent event) {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                startX = event.getX();
                startY = event.getY();
            }
            // min and max order the corners, so a drag up or to the left still gives a rect with
            // left below right and top below bottom.
            selection = new RectF(Math.min(startX, event.getX()), Math.min(startY, event.getY()),
                    Math.max(startX, event.getX()), Math.max(startY, event.getY()));
            invalidate();
            return true;
        }

        @Override
        protected void onDraw(Canvas canvas) {
            super.onDraw(canvas);
            if (selection != null) {
                // The four dim bands cover the full-width strips above and below the selection and
                // the parts left and right of it between its top and bottom, leaving only the
                // selection undimmed.
                canvas.drawRect(0, 0, getWidth(), selection.top, dim);
                canvas.drawRect(0, selection.bottom, getWidth(), getHeight(), dim);
                canvas.drawRect(0, selection.top, selection.left, selection.bottom, dim);
                canvas.drawRect(selection.right, selection.top, getWidth(), selection.bottom, dim);
                canvas.drawRect(selection, border);
            }
        }

        /**
         * The dragged rect in the image's pixels, or null before any drag.
         */
        Rect getImageRect() {
            if (selection == null) {
                return null;
            }
            // The image matrix maps the bitmap into the content area inside the padding, so the
            // selection is shifted by the padding and then mapped back through the inverse.
            // Example: with scale 0.5, no offset and no padding, (10,10,110,60) on screen becomes
            // (20,20,220,120) in the image.
            Matrix inverse = new Matrix();
            getImageMatrix().invert(inverse);
            RectF mapped = new RectF(selection);
            mapped.offset(-getPaddingLeft(), -getPaddingTop());
            inverse.mapRect(mapped);
            Rect rect = new Rect();
            mapped.round(rect);
            return rect;
        }
    }
}
