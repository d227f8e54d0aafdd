/*
 * Popup showing one image from a DialogNewBean, sized to fit the screen width while keeping the
 * image's aspect ratio, with a cancel button and a check box. initListener needs initView to have
 * run first, because it attaches listeners to the views that initView looks up. Click, check and
 * dismiss handling live in separate listener classes that read this dialog's bean and fragment.
 */
package app.home;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jalvino.udaiandroid.R;
import com.jalvino.udaiandroid.bean.DialogNewBean;
import com.jalvino.udaiandroid.ui.mvp.home.HomeFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import app.ui.dialog.BaseDialog;

import app.util.ScreenUtil;

import java.math.BigDecimal;

public class BannerDialog extends BaseDialog {
	public final DialogNewBean bean;
	public ImageView imageView;
	public CheckBox readCheckBox;
	public Button cancelButton;
	public final HomeFragment fragment;

	public BannerDialog(HomeFragment homeFragment, Context context, int layoutResId, int width, int height,
						DialogNewBean dialogNewBean) {
		super(context, layoutResId, width, height);
		fragment = homeFragment;
		bean = dialogNewBean;
	}

	@Override
	public void initListener() {
		// 圆角显示
		RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
		// Loads the image URL into imageView with corners rounded to a radius of 10 pixels.
		Glide.with(context).applyDefaultRequestOptions(requestOptions).load(this.bean.getImgurl()).
				into(this.imageView);
		cancelButton.setOnClickListener(new DialogDismissClickListener(this));
		imageView.setOnClickListener(new DialogConfirmClickListener(this));
		readCheckBox.setOnCheckedChangeListener(new NoMoreTipListener(this));
	}

	@Override
	public void initView() {
		View contentView = getContentView();
		this.imageView = (ImageView) contentView.findViewById(R.id.iv_pic);
		this.readCheckBox = (CheckBox) contentView.findViewById(R.id.cb_read);
		this.cancelButton = (Button) contentView.findViewById(R.id.btn_cancel);
		//获取屏幕的宽度
		int screenW = ScreenUtil.getScreenWidth(this.fragment.getActivity());
		double w = ((double) screenW) / 375;
		//通过获取的width/height计算出比例
		double b = ((float) this.bean.getWidth()) / this.bean.getHeight();
		//精度处理
		double bb = new BigDecimal(b).setScale(2, java.math.BigDecimal.ROUND_HALF_UP).doubleValue();
		//计算出要显示的图片的宽度和高度--宽度自适应
		LinearLayout.LayoutParams params;
		// Scale w is screenW / 375, and width is the screen width less 40 * w on each side. Height
		// divides the unrounded width by the ratio rounded to two places. Example: screenW 1080
		// and an image of 750 x 300 give w 2.88 and bb 2.5, so width is (int) 849.6 = 849 and
		// height is (int) 339.84 = 339. A zero bean height makes b infinite or NaN, and new
		// BigDecimal rejects both.
		int width = (int) (screenW - w * 40 * 2);
		int height = (int) ((screenW - w * 40 * 2) / bb);
		params = new LinearLayout.LayoutParams(width, height);
		imageView.setLayoutParams(params);
	}

	@Override
	public void initWindow() {
		super.initWindow();
		// Any dismissal of this popup runs DialogDismissListener, which resets the activity
		// window's alpha and dim flag.
		getPopupWindow().setOnDismissListener(new DialogDismissListener(this));
	}
}
