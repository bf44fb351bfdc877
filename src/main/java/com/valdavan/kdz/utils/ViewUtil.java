/*
 * Helpers for dialogs and colored text, plus lookups of color and drawable resources through the
 * application instance. getBlueString colors the title that showBasicListAlert uses.
 * getMyStyleBaseAlert builds an alert and recolors its button text with getColorResourceInteger.
 * isMultiRefreshAllOver combines several refresh flags into one result.
 */
package com.valdavan.kdz.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.widget.Button;

import com.valdavan.kdz.R;
import com.valdavan.kdz.XwcApplicationLike;

import java.lang.reflect.Field;

public class ViewUtil {
    /**
     * Wraps value in a font tag with a fixed blue color and parses it with Html.fromHtml, so the
     * color survives as a span when the result is set as text or a title.
     */
    public static Spanned getBlueString(String value){
        String fontstr = String.format("<font color=\"#03a9f4\">%s</font>", value);
        return Html.fromHtml(fontstr);
    }

    public static void showBasicAlert(Context context, String msg){
        // The single positive button only closes the dialog, which is shown at once.
        DialogInterface.OnClickListener myListener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        };
        AlertDialog alert = new AlertDialog.Builder(context).create();
        alert.setMessage(msg);
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定", myListener);
        alert.show();
    }

    public static void showBasicListAlert(Context context,
                                          String title,
                                          CharSequence[] items,
                                          DialogInterface.OnClickListener listener){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The title appears in the same blue as getBlueString, and picking an item calls listener
        // with that item's index.
        Spanned spanned = getBlueString(title);
        builder.setTitle(spanned);
        builder.setItems(items, listener);
        builder.create().show();
    }



    /**
     * Returns the dialog without showing it, so the caller must call show(). A button is added
     * only for a non-null listener, so passing two nulls gives a dialog with no buttons.
     */
    public static AlertDialog getMyStyleBaseAlert(Context context,
                                               DialogInterface.OnClickListener posListener, DialogInterface.OnClickListener negListener){
        AlertDialog alert = new AlertDialog.Builder(context).create();

        if(null != posListener)
        alert.setButton(DialogInterface.BUTTON_POSITIVE, "确定", posListener);
        if(null != negListener)
        alert.setButton(DialogInterface.BUTTON_NEGATIVE, "取消", negListener);


        try {
            // The button color is reached by reflection: the code reads AlertDialog's private
            // field mAlert, then mButtonPositive or mButtonNegative on that object. These names
            // belong to the platform's internal classes.
            Field field = AlertDialog.class.getDeclaredField("mAlert");
            field.setAccessible(true);
            //获得mAlert变量的引用
            Object obj = field.get(alert);

            if(null != posListener) {
                field = obj.getClass().getDeclaredField("mButtonPositive");
                field.setAccessible(true);
                Button positiveBtn = (Button) field
                        .get(obj);
                positiveBtn.setTextColor(ViewUtil.getColorResourceInteger(R.color.lightBlue));

            }

            if(null != negListener) {
                field = obj.getClass().getDeclaredField("mButtonNegative");
                field.setAccessible(true);
                Button negativeBtn = (Button) field
                        .get(obj);
                negativeBtn.setTextColor(ViewUtil.getColorResourceInteger(R.color.lightBlue));

            }

        }catch(NoSuchFieldException e){
            // Any exception from the lookup is printed, and the alert is still returned with its
            // default button colors.
            e.printStackTrace();
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }catch (IllegalAccessException e){
            e.printStackTrace();
        }catch (Exception e){
            e.printStackTrace();
        }

        return alert;
    }

    public static int getColorResourceInteger(int RColor){
        // Resolves the color through the application's resources, so no activity context is
        // needed.
        return  XwcApplicationLike.getInstance().getApplication().getResources().getColor(RColor);
    }

    public static ColorDrawable getColorResourceDrawable(int RColor){
        return new ColorDrawable(getColorResourceInteger(RColor));
    }

    public static Drawable getDrawableResourceInteger(int RDrawable){
        return XwcApplicationLike.getInstance().getApplication().getResources().getDrawable(RDrawable);
    }

    /**
     * This returns true only when refresh0 and every value in refreshes are true, including when
     * no further values are passed.
     */
    public static boolean isMultiRefreshAllOver(boolean refresh0, boolean ... refreshes){
        // For example, (true, true, false) returns false once the loop reaches the third flag.
        if (!refresh0){
            return false;
        }
        for (boolean refresh : refreshes){
            if (!refresh){
                return false;
            }
        }

        return true;
    }
}
