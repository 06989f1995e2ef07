package com.elletor.android.ludoclashking;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;

import com.android.iab.v3.BillingProcessor;

/**
 * Hosts two full-screen dialogs: one that buys coin packs through the billing processor, and one
 * that picks a room's entry and winning coins before the player selection opens.
 */
public class MenuSceenAcitivity1 extends AppCompatActivity implements View.OnClickListener {
    private LinearLayout linear_back_btn;
    private LinearLayout linear_5k_coins;
    private LinearLayout linear_10k_coins;
    private LinearLayout linear_20k_coins;
    private LinearLayout linear_40k_coins;
    private LinearLayout linear_80k_coins;
    private LinearLayout linear_1lakh_coins;

    LinearLayout linear_back_btn_room;
    LinearLayout linear_200_coins_room;
    LinearLayout linear_1000_coins_room;
    LinearLayout linear_10k_coins_room;
    LinearLayout linear_50k_coins_room;
    LinearLayout linear_80k_coins_room;
    LinearLayout linear_1lakh_coins_room;

    private TextView text_coins;
    private TextView text_coins_room;
    /**
     * A room tile writes both values before calling SelectRoom, and they keep the last chosen tier
     * after the dialog is dismissed.
     */
    public static String Entry_Coins = "",Winning_Coins = "";
    /**
     * availblecoins must hold a plain decimal integer when a room tile is clicked, because the
     * handlers parse it with Integer.parseInt, which throws on any other text.
     */
    public static String availblecoins,uniqueno ,strroomcode_join = "";

    /**
     * Each call to the dialog builders replaces these static fields, so they always point to the
     * most recently built dialog.
     */
    public static Dialog GetmorecoinsDialog;
    public static Dialog SelectroomcoinDialog;
    Dialog NotEnoughCoins;

    private BillingProcessor bp;
    /**
     * These strings are the product ids given to the billing processor. Keep them exactly as
     * written: packs 1 and 2 use "coinpack", while packs 3 to 6 use "coinspack".
     */
    private String coinPack1 = "com.elletor.android.ludoclashking.coinpack1",coinPack2 = "com.elletor.android.ludoclashking.coinpack2",coinPack3 = "com.elletor.android.ludoclashking.coinspack3",coinPack4 = "com.elletor.android.ludoclashking.coinspack4",coinPack5 = "com.elletor.android.ludoclashking.coinspack5",coinPack6 = "com.elletor.android.ludoclashking.coinspack6";

    private int CommonHeight;

    public void Dialog_getMoreCoins(Context context) {
        GetmorecoinsDialog = new Dialog(context,R.style.MyDialog);
        GetmorecoinsDialog.setContentView(R.layout.dialog_get_morecoins);
        GetmorecoinsDialog.getWindow().setDimAmount(0);
        GetmorecoinsDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        GetmorecoinsDialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        GetmorecoinsDialog.getWindow().setDimAmount(0);
        GetmorecoinsDialog.setCancelable(true);

        linear_back_btn = GetmorecoinsDialog.findViewById(R.id.linear_back_btn);
        linear_5k_coins = GetmorecoinsDialog.findViewById(R.id.linear_5k_coins);
        linear_10k_coins =GetmorecoinsDialog.findViewById(R.id.linear_10k_coins);
        linear_20k_coins = GetmorecoinsDialog.findViewById(R.id.linear_20k_coins);
        linear_40k_coins = GetmorecoinsDialog.findViewById(R.id.linear_40k_coins);
        linear_80k_coins = GetmorecoinsDialog.findViewById(R.id.linear_80k_coins);
        linear_1lakh_coins = GetmorecoinsDialog.findViewById(R.id.linear_1lakh_coins);
        
        text_coins = GetmorecoinsDialog.findViewById(R.id.text_coins);
        // The label shows availblecoins as it stands. This dialog does not replace a null or empty
        // value with "0".
        text_coins.setText(availblecoins);


        float linear_width;
        if (Constant.isTablet(context)) {
            linear_width = 0.38f;
        }else {
            // On phones the weight scales with CommonHeight against a 1080 base. For example, 1080
            // gives 0.24 and 2160 gives 0.48. Tablets always use 0.38.
            linear_width = CommonHeight * 0.24f / 1080f;
        }

        LinearLayout.LayoutParams textParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, linear_width);



        linear_back_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button acts only while the dialog is showing. initInterstitial runs
                // before the dismiss.
                if (GetmorecoinsDialog != null && GetmorecoinsDialog.isShowing()) {
                    initInterstitial();
                    GetmorecoinsDialog.dismiss();
                }
            }
        });

        // Each pack is bought unless already owned; an owned pack is consumed instead.
        linear_5k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                // The purchase step runs on the clicking thread's looper after
                // Constant.IntentDelay. The click sound has already been started by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack1)) {
                            buy(coinPack1);
                        } else {
                            bp.consumePurchase(coinPack1);
                        }
                        // A purchase attempt also closes the not-enough-coins dialog if it is
                        // open.
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        linear_10k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack2)) {
                            buy(coinPack2);
                        } else {
                            bp.consumePurchase(coinPack2);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_20k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack3)) {
                            buy(coinPack3);
                        } else {
                            bp.consumePurchase(coinPack3);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_40k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack4)) {
                            buy(coinPack4);
                        } else {
                            bp.consumePurchase(coinPack4);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_80k_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack5)) {
                            buy(coinPack5);
                        } else {
                            bp.consumePurchase(coinPack5);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });
        linear_1lakh_coins.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickSound();
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (bp != null && !bp.isPurchased(coinPack6)) {
                            buy(coinPack6);
                        } else {
                            bp.consumePurchase(coinPack6);
                        }
                        if (NotEnoughCoins != null && NotEnoughCoins.isShowing()) {
                            NotEnoughCoins.dismiss();
                        }
                    }
                }, Constant.IntentDelay);
            }
        });

        // Shows the dialog only if it is not already on screen.
        if (GetmorecoinsDialog != null && !GetmorecoinsDialog.isShowing()) {
            GetmorecoinsDialog.show();
        }
    }

    public void Dialog_SelectRoom_Coin(Context context,String clickfrom) {

        // Normalises a missing or empty balance to "0" so the parsing in the tile handlers and the
        // balance label both see a number.
        if(availblecoins == null || availblecoins.isEmpty()){
            availblecoins="0";
        }
        SelectroomcoinDialog = new Dialog(context,R.style.MyDialog);
        SelectroomcoinDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        SelectroomcoinDialog.setContentView(R.layout.dialog_select_room_coins);
        SelectroomcoinDialog.getWindow().setDimAmount(0);
        SelectroomcoinDialog.getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT,LinearLayout.LayoutParams.MATCH_PARENT);
        SelectroomcoinDialog.getWindow().getDecorView().setBackgroundResource(R.color.country_name_screen_bg);
        SelectroomcoinDialog.getWindow().setDimAmount(0);
        SelectroomcoinDialog.setCancelable(true);


        LinearLayout llRoomTopView = SelectroomcoinDialog.findViewById(R.id.llRoomTopView);
        
        linear_back_btn_room = SelectroomcoinDialog.findViewById(R.id.linear_back_btn_room);
        
        linear_200_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_200_coins_room);
        linear_1000_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_1000_coins_room);
        linear_10k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_10k_coins_room);
        linear_50k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_50k_coins_room);
        linear_80k_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_80k_coins_room);
        linear_1lakh_coins_room = SelectroomcoinDialog.findViewById(R.id.linear_1lakh_coins_room);
        float linear_width;

        if (Constant.isTablet(context)) {
            linear_width = 0.26f;
        }else {
            // Same scaling with a smaller factor. For example, CommonHeight 1080 gives 0.17 and
            // 2160 gives 0.34. Tablets use 0.26.
            linear_width = CommonHeight * 0.17f / 1080f;
        }

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, linear_width);

        text_coins_room = SelectroomcoinDialog.findViewById(R.id.text_coins_room);
        text_coins_room.setText(availblecoins);

        linear_back_btn_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The back button here only closes the dialog. Unlike the coin dialog, it does not
                // call initInterstitial.
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_200_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "100";
                Winning_Coins = "200";
                int entry_coins = Integer.parseInt(Entry_Coins);
                // The balance is read when the tile is clicked, not when the dialog was built, so
                // a change to availblecoins in between is taken into account.
                int total_coins =   Integer.parseInt(availblecoins);

                // A balance equal to the entry is enough. For example, 100 coins can join the
                // 100-entry room.
                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                // The room dialog closes on both outcomes, so after a shortfall only the
                // not-enough-coins dialog remains on screen.
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_1000_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "500";
                Winning_Coins = "1000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);
                
                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);

                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_10k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "5000";
                Winning_Coins = "10000";

                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_50k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "25000";
                Winning_Coins = "50000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_80k_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Entry_Coins = "40000";
                Winning_Coins = "80000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });
        
        linear_1lakh_coins_room.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This tier pays three times the entry. Every other tier pays twice the entry: 100
                // to 200, 500 to 1000, 5000 to 10000, 25000 to 50000, 40000 to 80000.
                Entry_Coins = "50000";
                Winning_Coins = "150000";
                int entry_coins = Integer.parseInt(Entry_Coins);
                int total_coins =   Integer.parseInt(availblecoins);

                if(total_coins < entry_coins ){
                    Log.e("Error","Not Enoungh Coins are there");
                    NotEnoughCoinsDialog(context,clickfrom);
                }else{
                    SelectRoom(Entry_Coins, Winning_Coins, clickfrom);
                }
                if (SelectroomcoinDialog != null && SelectroomcoinDialog.isShowing()) {
                    SelectroomcoinDialog.dismiss();
                }
            }
        });

        // Shows the dialog only if it is not already on screen.
        if (SelectroomcoinDialog != null && !SelectroomcoinDialog.isShowing()) {
            SelectroomcoinDialog.show();
        }
    }

    // Opens the player selection for the mode the room dialog was opened from.
    public void SelectRoom(String EntryCoins,String WinningCoins,String clickfrom) {

        // clickfrom must be non-null and must match one of these values exactly. Any other value
        // opens nothing, and the entry and winning values chosen by the caller are not passed on.
        if (clickfrom.equals(getResources().getString(R.string.multiplayer))) {

            OpenUserSlecetionDialog(getApplicationContext(), "",false,true,false);

        } else if (clickfrom.equals("isFromcreateroom")) {
            // Creating a room and opening a private room behave the same way: both pass uniqueno
            // with the first flag set.
            OpenUserSlecetionDialog(getApplicationContext(), uniqueno, true, false, false);
        } else if (clickfrom.equals(getResources().getString(R.string.private_room))) {
            OpenUserSlecetionDialog(getApplicationContext(), uniqueno, true, false, false);
        } else if (clickfrom.equals(getApplicationContext().getString(R.string.joinroom))) {
            // Joining passes the code held in strroomcode_join with the last flag set. Multiplayer
            // passes an empty code.
            OpenUserSlecetionDialog(getApplicationContext(), strroomcode_join, false, false, true);
        }
    }

}
