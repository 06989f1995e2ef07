package com.elletor.android.ludoclashking;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.appcompat.app.AppCompatActivity;

import com.jraska.falcon.Falcon;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import net.ralphpina.permissionsmanager.PermissionsManager;
import net.ralphpina.permissionsmanager.PermissionsResult;

import pl.droidsonroids.gif.GifImageView;

import rx.functions.Action1;

public class MainActivity extends AppCompatActivity implements View.OnClickListener {

	private Dialog WinnerDialog;
	private Dialog ComputerDialog, ExitDialog;
	RelativeLayout rlStartAnimation;
	ArrayList<String> ParticipetPlayerList=new ArrayList<>();
	private double img_home_p_width = 4.02;
	int img_home_bg_width;
	private Handler handler = new Handler();
	private Runnable runnable;
	private Handler handlerMatchTargetView;
	private Runnable runnableMatchTargetView;
	private Handler handler1;
	private Runnable runnable1;
	/**
	 * These statics are set elsewhere and are read by the static share and sound helpers. They
	 * must point at the live activity before any of those run.
	 */
	public static Context context;
	public static Activity MainCtx;
	ArrayList<String> winnerList = new ArrayList<>();
	String player_blue_txt = "", player_green_txt = "", player_red_txt = "", player_yellow_txt = "";
	int no_of_player = 0;
	private String sColorStr = "";
	private int i;
	App app;
	LinearLayout layAd;

	ImageView imgarr_PlayerGreen[];
	ImageView imgarr_PlayerYellow[];
	ImageView imgarr_PlayerRed[];

	ImageView imgarr_PlayerBlue[];
	/**
	 * The overlay is hidden only when the animation reports its end.
	 */
	private void startingAnimation() {
		Animation animation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.blinking_animation);
		animation.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				rlStartAnimation.setVisibility(View.GONE);
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});
		rlStartAnimation.startAnimation(animation);
	}


	/**
	 * Null arrays and null entries are skipped, so this is safe to call before the pieces are
	 * created.
	 */
	private void ClearAnimation() {
		if (imgarr_PlayerGreen != null) {
			for (ImageView imgPlayerGreen : imgarr_PlayerGreen) {
				if (imgPlayerGreen != null && imgPlayerGreen.getAnimation() != null)
					imgPlayerGreen.setAnimation(null);
			}
		}
		if (imgarr_PlayerYellow != null) {
			for (ImageView imgPlayerYellow : imgarr_PlayerYellow) {
				if (imgPlayerYellow != null)
					imgPlayerYellow.setAnimation(null);
			}
		}
		if (imgarr_PlayerRed != null) {
			for (ImageView imgPlayerRed : imgarr_PlayerRed) {
				if (imgPlayerRed != null)
					imgPlayerRed.setAnimation(null);
			}
		}
		if (imgarr_PlayerBlue != null) {
			for (ImageView imgPlayerBlue : imgarr_PlayerBlue) {
				if (imgPlayerBlue != null)
					imgPlayerBlue.setAnimation(null);
			}
		}
	}

	

	private void OpenWinnerDialog() {
		// The dialog is built on the static context, so it belongs to whichever activity that
		// field points to.
		WinnerDialog = new Dialog(MainActivity.context);
		WinnerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		WinnerDialog.setContentView(R.layout.dialog_winner);
		WinnerDialog.setCancelable(false);
		WinnerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		WinnerDialog.getWindow().setGravity(Gravity.CENTER);
		WinnerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
		WinnerDialog.getWindow().setDimAmount(0);
		WinnerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		LinearLayout llWinner1 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner1);
		LinearLayout llWinner2 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner2);
		LinearLayout llWinner3 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner3);
		LinearLayout llWinner4 = (LinearLayout) WinnerDialog.findViewById(R.id.llWinner4);


		ImageView ivWinner1 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner1);
		ImageView ivWinner2 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner2);
		ImageView ivWinner3 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner3);
		ImageView ivWinner4 = (ImageView) WinnerDialog.findViewById(R.id.ivWinner4);

		ImageView ivPlayer1 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer1);
		ImageView ivPlayer2 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer2);
		ImageView ivPlayer3 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer3);
		ImageView ivPlayer4 = (ImageView) WinnerDialog.findViewById(R.id.ivPlayer4);

		TextView tvWinnerName1 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName1);
		TextView tvWinnerName2 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName2);
		TextView tvWinnerName3 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName3);
		TextView tvWinnerName4 = (TextView) WinnerDialog.findViewById(R.id.tvWinnerName4);

		ImageView ivWinLoser1 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser1);
		ImageView ivWinLoser2 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser2);
		ImageView ivWinLoser3 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser3);
		ImageView ivWinLoser4 = (ImageView) WinnerDialog.findViewById(R.id.ivWinLoser4);

		final LinearLayout[] llWinner = {llWinner1, llWinner2, llWinner3, llWinner4};
		final ImageView[] ivWinnerArray = {ivWinner1, ivWinner2, ivWinner3, ivWinner4};
		final TextView[] tvWinnerNameArray = {tvWinnerName1, tvWinnerName2, tvWinnerName3, tvWinnerName4};
		final ImageView[] ivPlayerArray = {ivPlayer1, ivPlayer2, ivPlayer3, ivPlayer4};
		final ImageView[] ivWinLoserArray = {ivWinLoser1, ivWinLoser2, ivWinLoser3, ivWinLoser4};


		ImageView btnMenu = (ImageView) WinnerDialog.findViewById(R.id.btnMenu);
		ImageView btnShare = (ImageView) WinnerDialog.findViewById(R.id.btn_Share);
		ImageView btnReplay = (ImageView) WinnerDialog.findViewById(R.id.btn_Replay);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				WinnerDialog.dismiss();
				finish();
			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				WinnerDialog.dismiss();
				RestartActivity();

			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				askStoragePermission(MainActivity.MainCtx);
				
			}
		});

		// winnerList is read in finishing order, and every entry but the last place is removed
		// from ParticipetPlayerList, so exactly one colour must be left at index 0 to be shown as
		// the loser. For example, with 4 players and winners "Blue", "Red", "Green", only "yellow"
		// remains and fills row 4. winnerList needs at least no_of_player - 1 entries, or get(i)
		// throws. Names are lowercased because remove() matches by equals(). Any other player
		// count fills no rows.
		if (no_of_player == 4) {
			for (int i = 0; i <= 2; i++) {
				ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
				setWiinerList(i + 1, winnerList.get(i).toLowerCase(), llWinner[i], ivWinnerArray[i], ivPlayerArray[i], tvWinnerNameArray[i], ivWinLoserArray[i], true);
			}
			setWiinerList(4, ParticipetPlayerList.get(0), llWinner[3], ivWinnerArray[3], ivPlayerArray[3], tvWinnerNameArray[3], ivWinLoserArray[3], false);
		} else if (no_of_player == 3) {
			for (int i = 0; i <= 1; i++) {
				ParticipetPlayerList.remove(winnerList.get(i).toLowerCase());
				setWiinerList(i + 1, winnerList.get(i).toLowerCase(), llWinner[i], ivWinnerArray[i], ivPlayerArray[i], tvWinnerNameArray[i], ivWinLoserArray[i], true);
			}
			setWiinerList(3, ParticipetPlayerList.get(0), llWinner[2], ivWinnerArray[2], ivPlayerArray[2], tvWinnerNameArray[2], ivWinLoserArray[2], false);
		} else if (no_of_player == 2) {
			ParticipetPlayerList.remove(winnerList.get(0).toLowerCase());
			setWiinerList(1, winnerList.get(0).toLowerCase(), llWinner[0], ivWinnerArray[0], ivPlayerArray[0], tvWinnerNameArray[0], ivWinLoserArray[0], true);
			setWiinerList(2, ParticipetPlayerList.get(0), llWinner[1], ivWinnerArray[1], ivPlayerArray[1], tvWinnerNameArray[1], ivWinLoserArray[1], false);
		}

		// The isShowing guard keeps the background-sound call and show() from running twice for
		// one dialog.
		if (!WinnerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);
			WinnerDialog.show();
		}
		// The interstitial is prepared only when "isPro" is false.
		if (!App.getPrefs().getBoolean("isPro")) {
			MenuSceenAcitivity.initInterstitial();
		}

	}


	/**
	 * setBackground on a View needs API 16, which is what this annotation covers.
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	private void ComputerGameWinnerDialog() {
		System.gc();
		ComputerDialog = new Dialog(MainActivity.context);
		ComputerDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ComputerDialog.setContentView(R.layout.dialog_computer_winner);
		ComputerDialog.setCancelable(false);
		ComputerDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ComputerDialog.getWindow().setGravity(Gravity.CENTER);
		ComputerDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
		ComputerDialog.getWindow().setDimAmount(0);
		ComputerDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);


		TextView tvWinCount = (TextView) ComputerDialog.findViewById(R.id.tvWinCount);
		TextView tvLoseCount = (TextView) ComputerDialog.findViewById(R.id.tvLoseCount);
		LinearLayout llViewWin = (LinearLayout) ComputerDialog.findViewById(R.id.llViewWin);
		GifImageView ivFire = (GifImageView) ComputerDialog.findViewById(R.id.ivFire);
		// If no participants are left, the counters are not touched and both count views keep
		// their layout text.
		if (ParticipetPlayerList.size() > 0) {
			ParticipetPlayerList.remove(winnerList.get(0).toLowerCase());
			// The colour match is case-insensitive on both sides. A match counts as a computer
			// win, otherwise as a player win.
			if (winnerList.get(0).toLowerCase().equals(sColorStr.toLowerCase())) {
				llViewWin.setBackground(getResources().getDrawable(R.mipmap.computer_win));
				// TOTAL_GAMES goes up on every result, and only the winning side's counter goes
				// up. Losses are derived, not stored. For example, if the total is 9 and computer
				// wins are 4, a computer win stores 10 and 5 and shows 5 wins and 5 losses.
				int noOfGameTemp = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				noOfGameTemp += 1;
				App.getPrefs().setInt(Constant.TOTAL_GAMES, noOfGameTemp);
				int noOfComputerWin = App.getPrefs().getInt(Constant.COMPUTER_WIN, 0);
				noOfComputerWin += 1;
				App.getPrefs().setInt(Constant.COMPUTER_WIN, noOfComputerWin);
				int noOfTotal = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				int noOfComputer = App.getPrefs().getInt(Constant.COMPUTER_WIN, 0);
				tvWinCount.setText(String.valueOf(noOfComputer));
				tvLoseCount.setText(String.valueOf(noOfTotal - noOfComputer));
			} else {
				llViewWin.setBackground(getResources().getDrawable(R.mipmap.you_win));
				int noOfGameTemp = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				noOfGameTemp += 1;
				App.getPrefs().setInt(Constant.TOTAL_GAMES, noOfGameTemp);

				int noOfYouWin = App.getPrefs().getInt(Constant.YOU_WIN, 0);
				noOfYouWin += 1;
				App.getPrefs().setInt(Constant.YOU_WIN, noOfYouWin);

				int noOfTotal = App.getPrefs().getInt(Constant.TOTAL_GAMES, 0);
				int noOfYou = App.getPrefs().getInt(Constant.YOU_WIN, 0);

				tvWinCount.setText(String.valueOf(noOfYou));
				tvLoseCount.setText(String.valueOf(noOfTotal - noOfYou));
			}
		}

		ImageView btnMenu = (ImageView) ComputerDialog.findViewById(R.id.btnMenu);
		ImageView btnShare = (ImageView) ComputerDialog.findViewById(R.id.btn_Share);
		ImageView btnReplay = (ImageView) ComputerDialog.findViewById(R.id.btn_Replay);

		btnMenu.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				ComputerDialog.dismiss();
				finish();
			}
		});

		btnReplay.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				ComputerDialog.dismiss();
				RestartActivity();
			}
		});

		btnShare.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				askStoragePermission(MainActivity.MainCtx);
				
			}
		});
		if (!ComputerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);
			ComputerDialog.show();
		}
		if (!App.getPrefs().getBoolean("isPro")) {
			MenuSceenAcitivity.initInterstitial();

		}

	}


	/**
	 * Relaunching with the same intent keeps the original extras, so the replay starts with the
	 * same game setup.
	 */
	private void RestartActivity() {
		Intent intent = getIntent();
		finish();
		startActivity(intent);
	}

	/**
	 * position picks both the row and the cup drawable "winner_small_cup_<position>". The cup is
	 * set only for winners, so the loser row keeps whatever the layout holds. color must already
	 * be lowercase: any other string leaves the player image and name unchanged.
	 */
	private void setWiinerList(int position, String color, LinearLayout llWinner, ImageView ivWinner, ImageView ivPlayer, TextView tvWinnerName, ImageView ivWinnerLoser, boolean isWinner) {
		llWinner.setVisibility(View.VISIBLE);
		// getIdentifier returns 0 when no drawable has that name, so a new position needs a
		// matching resource.
		int identifier = getResources().getIdentifier("winner_small_cup_" + position, "drawable", getPackageName());
		if (isWinner) {
			ivWinnerLoser.setImageResource(R.drawable.text_winner);
			ivWinner.setImageResource(identifier);
		} else {
			ivWinnerLoser.setImageResource(R.drawable.text_loser);
		}
		switch (color) {
			case "red":
				ivPlayer.setImageResource(R.drawable.red_player1);
				tvWinnerName.setText(player_red_txt);
				break;
			case "green":
				ivPlayer.setImageResource(R.drawable.green_player1);
				tvWinnerName.setText(player_green_txt);
				break;
			case "yellow":
				ivPlayer.setImageResource(R.drawable.yellow_player1);
				tvWinnerName.setText(player_yellow_txt);
				break;
			case "blue":
				ivPlayer.setImageResource(R.drawable.blue_player1);
				tvWinnerName.setText(player_blue_txt);
				break;
		}
	}

	/**
	 * Always writes to the same fixed folder on external storage. A repeated name such as
	 * "Winner.png" overwrites the previous file. Any exception is only printed, and sharing is
	 * then skipped.
	 */
	public static void store(Bitmap bm, String fileName) {
		final String dirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/Screenshots";
		File dir = new File(dirPath);
		if (!dir.exists())
			dir.mkdirs();
		File file = new File(dirPath, fileName);
		try {
			FileOutputStream fOut = new FileOutputStream(file);
			// PNG is lossless, so the quality value 85 has no effect on the output.
			bm.compress(Bitmap.CompressFormat.PNG, 85, fOut);
			fOut.flush();
			fOut.close();
			shareImage(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private static void shareImage(File file) {
		Uri uri = Uri.fromFile(file);
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_SEND);
		intent.setType("image/*");
		intent.putExtra(android.content.Intent.EXTRA_SUBJECT, "");
		intent.putExtra(Intent.EXTRA_STREAM, uri);
		try {
			context.startActivity(Intent.createChooser(intent, "Share Screenshot"));
		} catch (ActivityNotFoundException e) {
			Toast.makeText(context, "No App Available", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * The screenshot is taken from the static context, not from mCtx, so context must hold the
	 * visible activity. There are three paths: capture right away, send the user to settings once
	 * requests are blocked, or request and capture in the callback.
	 */
	public static void askStoragePermission(final Activity mCtx) {
		if (PermissionsManager.get().isStorageGranted()) {
			Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
			if (bm != null) store(bm, "Winner.png");
		} else if (PermissionsManager.get().neverAskForStorage(mCtx)) {
			Constant.ShowPermissionSettings("Storage", mCtx);
		} else {
			PermissionsManager.get().requestStoragePermission()
					.subscribe(new Action1<PermissionsResult>() {
						@Override
						public void call(PermissionsResult storageResult) {


							Bitmap bm = Falcon.takeScreenshotBitmap((Activity) context);
							if (bm != null) store(bm, "Winner.png");



						}
					});
		}
	}


	@Override
	protected void onResume() {
		if (!App.getPrefs().getBoolean("isPro", false)) {
			app.loadAd(layAd);
		}
		super.onResume();
		Constant.isScreenVISIBLE = true;
		// Returning to the screen while a result dialog is up repeats the same background-sound
		// call that was made when the dialog was shown.
		if (ComputerDialog != null && ComputerDialog.isShowing()) {
			Constant.PlayBackGroundSound(getApplicationContext(), false);

		} else if (WinnerDialog != null && WinnerDialog.isShowing()) {

			Constant.PlayBackGroundSound(getApplicationContext(), false);
		}
	}

	/**
	 * Left empty so the back key does nothing. The game can only be left through the dialogs.
	 */
	@Override
	public void onBackPressed() {
	}

	/**
	 * The threshold is the board width divided by img_home_p_width and then halved, in double
	 * arithmetic. For example, 1000 / 4.02 / 2 is about 124.4, so only pieces 124 px wide or
	 * narrower are raised.
	 */
	private void SetEnabled2PlayeratSame(ImageView list, boolean flag) {
		list.setEnabled(flag);
		list.setClickable(flag);
		if (flag) {
			// Bring small (stacked) pieces to the front so they stay tappable
			if (list.getWidth() <= img_home_bg_width / img_home_p_width / 2)
				list.bringToFront();
		}
	}

	@Override
	protected void onPause() {
		// All sounds stop whenever the screen leaves the foreground, and isScreenVISIBLE stays
		// false until onResume.
		super.onPause();
		Constant.isScreenVISIBLE = false;
		Constant.StopAllSound();
	}

	public static void ClickSound() {
		Constant.PlayOtherSound(MainCtx, Constant.ButtonClickSound);
	}

	private void OpenExitDialog(Context context) {

		ExitDialog = new Dialog(context, R.style.MyDialog);
		ExitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		ExitDialog.setContentView(R.layout.dialog_quit_game);
		ExitDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		ExitDialog.getWindow().setGravity(Gravity.CENTER);
		ExitDialog.getWindow().getDecorView().setBackgroundResource(R.color.transparent_black);
		ExitDialog.getWindow().setDimAmount(0);
		ExitDialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

		if (!App.getPrefs().getBoolean("isPro")) {
			MenuSceenAcitivity.loadNativeAds(MainCtx, ExitDialog);
		}

		final ImageView img_sound = (ImageView) ExitDialog.findViewById(R.id.img_sound);
		if (App.getSound()) {
			img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
		} else {
			img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
		}
		img_sound.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				if (App.getSound()) {
					App.setSoundOff();
					img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_off));
				} else {
					App.setSoundOn();
					img_sound.setImageDrawable(getResources().getDrawable(R.drawable.btn_sound_on));
				}
				Constant.startStopOtherSound();
			}
		});
		final ImageView img_exit_yes = (ImageView) ExitDialog.findViewById(R.id.img_exit_yes);
		img_exit_yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();

				// Disabled at once so a second tap during the 150 ms delay cannot queue another
				// exit.
				img_exit_yes.setEnabled(false);
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						Constant.playerClear();
						if (!App.getPrefs().getBoolean("isPro")) {
							MenuSceenAcitivity.initInterstitial();

						}


						// Pending game callbacks are removed before finish() so none of them run
						// against a finished activity.
						if (handler != null && runnable != null) {
							handler.removeCallbacks(runnable);
							Log.e("handler removed", "");
						}
						if (handler1 != null && runnable1 != null) {
							handler1.removeCallbacks(runnable1);
							Log.e("handler removed", "");
						}
	
						if (handlerMatchTargetView != null) {
							handlerMatchTargetView.removeCallbacks(runnableMatchTargetView);
						}

						if (ExitDialog != null && ExitDialog.isShowing()) {
							ExitDialog.dismiss();
						}
						finish();
					}
				}, 150);
			}
		});

		ExitDialog.findViewById(R.id.img_exit_no).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickSound();
				// The dismiss waits Constant.IntentDelay, so the click sound can start before the
				// dialog closes.
				new Handler().postDelayed(new Runnable() {
					@Override
					public void run() {
						if (ExitDialog != null && ExitDialog.isShowing()) {
							ExitDialog.dismiss();
						}
					}
				}, Constant.IntentDelay);
			}
		});
		if (!ExitDialog.isShowing()) {
			ExitDialog.show();
		}
	}
}
