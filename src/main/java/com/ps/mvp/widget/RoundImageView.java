/*
 * Draws the image with rounded corners by filling a rounded rectangle with a BitmapShader of the
 * current drawable, instead of using ImageView's own drawing. Each onDraw turns the drawable into
 * a bitmap, builds a new shader and scales it so the bitmap covers the whole view. It then draws
 * the rectangle with a fixed 10-pixel radius. With no drawable nothing is drawn.
 */
package com.ps.mvp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

@SuppressLint("AppCompatCustomView")
public class RoundImageView extends ImageView {
    //圆角半径
    private int radius=10;

    //矩阵和画笔
    private Matrix matrix=new Matrix();
    /**
     * Reused on every draw; its shader is replaced each time.
     */
    private Paint paint=new Paint();

    //位图渲染类
    private BitmapShader shader;

    public RoundImageView(Context context) {
        // Every constructor leads to the three-argument one, which turns on anti-aliasing.
        this(context,null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        //设置抗锯齿
        paint.setAntiAlias(true);
    }

    /**
     * Drawable转Bitmap
     * @param drawable drawable对象
     * @return bitmap
     */
    private Bitmap toBitmap(Drawable drawable){
        Bitmap bitmap=null;
        // A BitmapDrawable's bitmap is used as is. Any other drawable is drawn into a new
        // ARGB_8888 bitmap on every call.
        if(drawable instanceof BitmapDrawable){
            bitmap=((BitmapDrawable) drawable).getBitmap();
        }else {
            // A drawable with no intrinsic size, such as a ColorDrawable reporting -1, uses the
            // view's size; createBitmap needs both sizes above zero.
            int w=drawable.getIntrinsicWidth()<=0? getWidth() :drawable.getIntrinsicWidth();
            int h =drawable.getIntrinsicHeight()<=0? getHeight() :drawable.getIntrinsicHeight();

            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, w, h);
            drawable.draw(canvas);
        }
        return bitmap;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if(getDrawable()!=null){

            Bitmap bitmap =toBitmap(getDrawable());
            /**
             * 1：需要渲染的bitmap
             * 2、3：需要X、Y轴上的shader类型
             */
            shader = new BitmapShader(bitmap,
                    Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            //设置缩放比
            float scale = 1.0f;
            // Example: a 200x100 view and a 100x100 bitmap give max(2, 1) = 2, so the bitmap
            // covers 200x200. The matrix only scales, so the lower 100 pixels are cut off,
            // measured from the top-left.
            if (!(bitmap.getWidth() == getWidth() && bitmap.getHeight() == getHeight())) {
                // 如果图片的宽或者高与view的宽高不匹配，计算出需要缩放的比例；缩放后的图片的宽高，一定要大于我们view的宽高；所以我们这里取大值；
                scale = Math.max(getWidth() * 1.0f / bitmap.getWidth(), getHeight() * 1.0f / bitmap.getHeight());
            }
            //shader的变换矩阵
            matrix.setScale(scale,scale);
            shader.setLocalMatrix(matrix);
            //画笔着色器
            paint.setShader(shader);
            // Covers the whole view and ignores padding and scaleType.
            RectF rectF=new RectF(0,0,getWidth(),getHeight());
            //绘制圆角矩形
            canvas.drawRoundRect(rectF,radius,radius,paint);
        }

    }
}
