package com.elletor.android.ludoclashking;

import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Activity whose dice layout keeps the row containers and the board square in static fields. These
 * must be assigned before Dice_layout runs.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener{

    RelativeLayout rvtotal;

    private int rvmarginTopBottom=0;
    public static RelativeLayout relative_upview;
    public static RelativeLayout relative_downview;

    ImageView img_dice_bottom_right,img_dice_top_right,img_dice_bottom_left,img_dice_top_left;
    public static RelativeLayout relative_square;


    /**
     * Screen positions of each colour's dice in rvtotal, filled in once that box has been laid
     * out.
     */
    private float imgdiceGreenX, imgdiceGreenY,imgdiceYellowX,imgdiceYellowY;
    private ImageView imgdiceGreen,imgdiceYellow;
    private float imgdiceSkyblueX, imgdiceSkyblueY;
    private ImageView imgdiceSkyblue;
    private float imgdiceRedX, imgdiceRedY;
    private ImageView imgdiceRed;
    int no_of_player=0;
    /**
     * A colour counts as seated only when its name is non-null and non-empty.
     */
    String player_red="",player_green="",player_blue="",player_yellow="";
    View view1,view2,view3;
    int width=0;
    int height=0;

    /**
     * Builds two dice rows, relative_upview above relative_square and relative_downview below it.
     * Each row is sideWidth + labelWidth + sideWidth, chained left to right with RIGHT_OF, so it
     * spans 2*sideWidth + labelWidth, e.g. 150 + 100 + 150 = 400 for totalWidth 400. rvtotal,
     * relative_upview and relative_downview must already be set. Each call adds a new set of child
     * views instead of replacing the old ones.
     */
    public void Dice_layout(int totalWidth,int sideWidth,int labelWidth)
    {
//        totalWidth - dice area layout_width
//        sideWidth - layout_rv_dice_bg1 width
//        labelWidth - layout_rv_dice_bg2 width

        RelativeLayout.LayoutParams rv_dice_upview_params = new RelativeLayout.LayoutParams(totalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // -1 is RelativeLayout.TRUE for this verb.
        rv_dice_upview_params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rv_dice_upview_params.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        // The gap between the top row and the board is rvmarginTopBottom, which is 0 unless set
        // before this call.
        rv_dice_upview_params.setMargins(0, 0, 0, rvmarginTopBottom);
        // With bottom gravity the columns sit on the row's bottom edge, right against the board.
        relative_upview.setGravity(Gravity.BOTTOM);
        relative_upview.setLayoutParams(rv_dice_upview_params);

        RelativeLayout layout_rv_dice_bg1 = new RelativeLayout(this);
        layout_rv_dice_bg1.setId(R.id.rv_dice_bg1);
        RelativeLayout.LayoutParams rv_dice_bg1_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg1_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        rv_dice_bg1_params.addRule(RelativeLayout.ABOVE, R.id.relative_square);
        layout_rv_dice_bg1.setLayoutParams(rv_dice_bg1_params);

        img_dice_top_left = new ImageView(this);
        // Each box image is 1/1.2 of its column, e.g. a sideWidth of 150 gives 125 px. The height
        // follows the drawable's aspect through adjustViewBounds.
        RelativeLayout.LayoutParams ivdicetopleft_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdicetopleft_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, R.id.rv_dice_bg1);
        ivdicetopleft_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_top_left.setImageResource(R.drawable.green_glow_1);
        img_dice_top_left.setAdjustViewBounds(true);
        img_dice_top_left.setLayoutParams(ivdicetopleft_params);
        layout_rv_dice_bg1.addView(img_dice_top_left);

        imgdiceGreen=new ImageView(this);
        imgdiceGreen.setId(R.id.imgdiceGreen);
        // Dice are square, with both sides from getDiceWidth(sideWidth).
        RelativeLayout.LayoutParams imgdiceGreenparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceGreen.setAdjustViewBounds(true);
        imgdiceGreen.setLayoutParams(imgdiceGreenparams);
        imgdiceGreen.bringToFront();

        ImageView imgplayer_green=new ImageView(this);
        RelativeLayout.LayoutParams rvimggreen_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgplayer_green.setImageResource(R.drawable.box_player2);
        imgplayer_green.setAdjustViewBounds(true);
        imgplayer_green.setLayoutParams(rvimggreen_params);


        // Position the dice and player badge once the box image has been laid out
        img_dice_top_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int abc = img_dice_top_left.getHeight();
                int abc1 = img_dice_top_left.getWidth();
                int abc2 = img_dice_top_left.getLeft();
                int abc3 = img_dice_top_left.getTop();

                img_dice_top_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Worked example: box width 120, left 20, top 0, height 100 gives x =
                // GetParentXY(x) + 20 + 52.2 and y = GetParentXY(y) + 0 + 15.9. The X/Y fields
                // keep these values and stay 0 until this runs.
                imgdiceGreenX = GetParentXY(img_dice_top_left,"x") + (float) (abc2 + (abc1 /2.3));
                imgdiceGreenY = (float) (GetParentXY(img_dice_top_left,"y") + abc3 + (abc/6.3));

                imgdiceGreen.setX(GetParentXY(img_dice_top_left,"x")+(float) (abc2 + (abc1 /2.3)));
                imgdiceGreen.setY((float) (GetParentXY(img_dice_top_left,"y") + abc3 + (abc/6.3)));

                // abc1/7 truncates too, e.g. 125/7 = 17. The badge width is sideWidth/5, so for
                // sideWidth 150 it is 30 px.
                imgplayer_green.setX(abc2+(abc1/7));
                imgplayer_green.setY((float) (abc3+(abc/4.2)));
            }
        });
        // The dice go into rvtotal, not into the box's container, so setX/setY are in rvtotal's
        // coordinates. That is why GetParentXY(...) is added to the box's container-relative
        // left/top. The badges below are added to the box's container and use only left/top.
        rvtotal.addView(imgdiceGreen);
        layout_rv_dice_bg1.addView(imgplayer_green);

        relative_upview.addView(layout_rv_dice_bg1);


        RelativeLayout layout_rv_dice_label = new RelativeLayout(this);
        layout_rv_dice_label.setId(R.id.rv_dice_bg2);
        // The label column matches the row's height, while the side columns wrap their box image.
        RelativeLayout.LayoutParams rv_dice_label_params = new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        rv_dice_label_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1);
        layout_rv_dice_label.setLayoutParams(rv_dice_label_params);
        relative_upview.addView(layout_rv_dice_label);

        RelativeLayout layout_rv_dice_bg3 = new RelativeLayout(this);
        layout_rv_dice_bg3.setId(R.id.rv_dice_bg3);
        RelativeLayout.LayoutParams rv_dice_bg3_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.MATCH_PARENT);
        rv_dice_bg3_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2);
        layout_rv_dice_bg3.setLayoutParams(rv_dice_bg3_params);

        img_dice_top_right = new ImageView(this);
        img_dice_top_right.setImageResource(R.drawable.dice_boxright);
        RelativeLayout.LayoutParams ivdice_topright_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdice_topright_params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        ivdice_topright_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        img_dice_top_right.setAdjustViewBounds(true);
        img_dice_top_right.setLayoutParams(ivdice_topright_params);
        layout_rv_dice_bg3.addView(img_dice_top_right);


        imgdiceYellow=new ImageView(this);
        imgdiceYellow.setId(R.id.imgdiceYellow);
        RelativeLayout.LayoutParams imgdiceYellowparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceYellow.setAdjustViewBounds(true);
        imgdiceYellow.setLayoutParams(imgdiceYellowparams);

        ImageView imgplayer_yellow=new ImageView(this);
        RelativeLayout.LayoutParams rvimgyellow_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This replaces the drawable set above, so yellow_glow_1 is what is drawn.
        img_dice_top_right.setImageResource(R.drawable.yellow_glow_1);
        imgplayer_yellow.setAdjustViewBounds(true);
        imgplayer_yellow.setImageResource(R.drawable.box_player3);
        imgplayer_yellow.setLayoutParams(rvimgyellow_params);


        img_dice_top_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int abc = img_dice_top_right.getHeight();
                int abc1 = img_dice_top_right.getWidth();
                int abc2 = img_dice_top_right.getLeft();
                int abc3 = img_dice_top_right.getTop();

                img_dice_top_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // abc1/11 is integer division and truncates, e.g. a width of 125 gives 11, not
                // 11.36. The other boxes divide by doubles.
                imgdiceYellowX = GetParentXY(img_dice_top_right,"x") + (float) (abc2 + (abc1 /11));
                imgdiceYellowY = (float) (GetParentXY(img_dice_top_right,"y") + abc3 + (abc/6.5));
                imgdiceYellow.setX(GetParentXY(img_dice_top_right,"x")+(float) (abc2 + (abc1/11)));
                imgdiceYellow.setY((float) (GetParentXY(img_dice_top_right,"y") + abc3 + (abc/6.5)));

                imgplayer_yellow.setX((float) (abc2 +(abc1/1.62)));
                imgplayer_yellow.setY((float) (abc3 + (abc/4.5)));
            }
        });
        rvtotal.addView(imgdiceYellow);
        layout_rv_dice_bg3.addView(imgplayer_yellow);
        relative_upview.addView(layout_rv_dice_bg3);

        RelativeLayout.LayoutParams rv_dice_downview_params = new RelativeLayout.LayoutParams(totalWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_downview_params.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
        rv_dice_downview_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        // This mirrors the top row: the same gap, but as a top margin below the board.
        rv_dice_downview_params.setMargins(0, rvmarginTopBottom, 0, 0);
        relative_downview.setGravity(Gravity.BOTTOM);
        relative_downview.setLayoutParams(rv_dice_downview_params);

        RelativeLayout layout_rv_dice_bg1_bottom = new RelativeLayout(this);
        layout_rv_dice_bg1_bottom.setId(R.id.rv_dice_bg1_bottom);

        RelativeLayout.LayoutParams rv_dice_bg1_bottom_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_bg1_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        layout_rv_dice_bg1_bottom.setLayoutParams(rv_dice_bg1_bottom_params);

        img_dice_bottom_left = new ImageView(this);
        img_dice_bottom_left.setId(R.id.img_dice_bottom_left);
        RelativeLayout.LayoutParams ivdice_bottomleft_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);
        ivdice_bottomleft_params.addRule(RelativeLayout.ALIGN_PARENT_TOP, R.id.rv_dice_bg1_bottom);
        ivdice_bottomleft_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        img_dice_bottom_left.setImageResource(R.drawable.dice_boxleft);
        img_dice_bottom_left.setAdjustViewBounds(true);
        img_dice_bottom_left.setLayoutParams(ivdice_bottomleft_params);
        layout_rv_dice_bg1_bottom.addView(img_dice_bottom_left);

        imgdiceRed=new ImageView(this);
        imgdiceRed.setId(R.id.imgdiceRed);
        RelativeLayout.LayoutParams imgdiceRedparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceRed.setAdjustViewBounds(true);
        imgdiceRed.setLayoutParams(imgdiceRedparams);

        ImageView imgplayer_red=new ImageView(this);
        RelativeLayout.LayoutParams rvimgred_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        // This replaces dice_boxleft, so red_glow_1 is what is drawn.
        img_dice_bottom_left.setImageResource(R.drawable.red_glow_1);
        imgplayer_red.setAdjustViewBounds(true);
        imgplayer_red.setImageResource(R.drawable.box_player1);
        imgplayer_red.setLayoutParams(rvimgred_params);

        img_dice_bottom_left.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int abc = img_dice_bottom_left.getHeight();
                int abc1 = img_dice_bottom_left.getWidth();
                int abc2 = img_dice_bottom_left.getLeft();
                int abc3 = img_dice_bottom_left.getTop();

                img_dice_bottom_left.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                imgdiceRedX = GetParentXY(img_dice_bottom_left,"x") + (float) (abc2 + (abc1 /2.31));
                imgdiceRedY = (float) (GetParentXY(img_dice_bottom_left,"y") + abc3 + (abc/6.75));

                imgdiceRed.setX(GetParentXY(img_dice_bottom_left,"x")+(float) (abc2 + (abc1 /2.31)));
                imgdiceRed.setY((float) (GetParentXY(img_dice_bottom_left,"y") + abc3 + (abc/6.75)));

                imgplayer_red.setX(abc2+(abc1/7));
                imgplayer_red.setY((float) (abc3+(abc/4.2)));
            }
        });

        rvtotal.addView(imgdiceRed);
        layout_rv_dice_bg1_bottom.addView(imgplayer_red);
        relative_downview.addView(layout_rv_dice_bg1_bottom);
        // This moves the column to the end of the row's child list, so it draws over the siblings
        // added before it.
        layout_rv_dice_bg1_bottom.getParent().bringChildToFront(layout_rv_dice_bg1_bottom);

        RelativeLayout layout_rv_dice_label_bottom = new RelativeLayout(this);
        layout_rv_dice_label_bottom.setId(R.id.rv_dice_bg2_bottom);
        RelativeLayout.LayoutParams rv_dice_label_bottom_params = new RelativeLayout.LayoutParams(labelWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rv_dice_label_bottom_params.addRule(RelativeLayout.BELOW, R.id.relative_square);
        rv_dice_label_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg1_bottom);

        layout_rv_dice_label_bottom.setLayoutParams(rv_dice_label_bottom_params);
        relative_downview.addView(layout_rv_dice_label_bottom);
        layout_rv_dice_label_bottom.getParent().bringChildToFront(layout_rv_dice_label_bottom);

        RelativeLayout layout_rv_dice_bg3_bottom = new RelativeLayout(this);
        layout_rv_dice_bg3_bottom.setId(R.id.rv_dice_bg3_bottom);
        RelativeLayout.LayoutParams rv_dice_bg3_bottom_params = new RelativeLayout.LayoutParams(sideWidth, RelativeLayout.LayoutParams.WRAP_CONTENT);

        rv_dice_bg3_bottom_params.addRule(RelativeLayout.RIGHT_OF, R.id.rv_dice_bg2_bottom);
        layout_rv_dice_bg3_bottom.setLayoutParams(rv_dice_bg3_bottom_params);

        img_dice_bottom_right = new ImageView(this);
        img_dice_bottom_right.setImageResource(R.drawable.blue_glow_1);
        RelativeLayout.LayoutParams ivdice_bottomright_params = new RelativeLayout.LayoutParams((int) (sideWidth/1.2), RelativeLayout.LayoutParams.WRAP_CONTENT);

        // This box gets no alignment rules, so it sits at the top-left of its column container.
        img_dice_bottom_right.setLayoutParams(ivdice_bottomright_params);
        img_dice_bottom_right.setAdjustViewBounds(true);

        imgdiceSkyblue=new ImageView(this);
        imgdiceSkyblue.setId(R.id.imgdiceSkyblue);
        RelativeLayout.LayoutParams imgdiceSkyblueparams = new RelativeLayout.LayoutParams(getDiceWidth(sideWidth), getDiceWidth(sideWidth));
        imgdiceSkyblue.setAdjustViewBounds(true);
        imgdiceSkyblue.setLayoutParams(imgdiceSkyblueparams);

        ImageView imgplayer_skyblue=new ImageView(this);
        RelativeLayout.LayoutParams rvimgskyblue_params = new RelativeLayout.LayoutParams((sideWidth / 5), RelativeLayout.LayoutParams.WRAP_CONTENT);
        imgplayer_skyblue.setImageResource(R.drawable.box_player4);
        imgplayer_skyblue.setAdjustViewBounds(true);
        imgplayer_skyblue.setLayoutParams(rvimgskyblue_params);
        img_dice_bottom_right.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
            @Override
            public void onGlobalLayout() {
                int abc = img_dice_bottom_right.getHeight();
                int abc1 = img_dice_bottom_right.getWidth();
                int abc2 = img_dice_bottom_right.getLeft();
                int abc3 = img_dice_bottom_right.getTop();

                img_dice_bottom_right.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                imgdiceSkyblueX = GetParentXY(img_dice_bottom_right,"x") + (float) (abc2 +(abc1/11));
                imgdiceSkyblueY = (float) (GetParentXY(img_dice_bottom_right,"y") + abc3 + (abc/6.3));
                imgdiceSkyblue.setX(GetParentXY(img_dice_bottom_right,"x")+(float) (abc2 +(abc1/12.2)));
                imgdiceSkyblue.setY((float) (GetParentXY(img_dice_bottom_right,"y") + abc3 + (abc/6.8)));

                imgplayer_skyblue.setX((float) (abc2+(abc1/1.65)));
                imgplayer_skyblue.setY((float) (abc3+(abc/4.5)));
            }
        });

        // The box is added before the badge, so the badge draws over it.
        layout_rv_dice_bg3_bottom.addView(img_dice_bottom_right);

        rvtotal.addView(imgdiceSkyblue);
        layout_rv_dice_bg3_bottom.addView(imgplayer_skyblue);
        relative_downview.addView(layout_rv_dice_bg3_bottom);
        layout_rv_dice_bg3_bottom.getParent().bringChildToFront(layout_rv_dice_bg3_bottom);
        // Visibility is only set for 2, 3 or 4 players. Any other count leaves every box, badge
        // and dice at the default visibility.
        if(no_of_player==2 || no_of_player==3 || no_of_player==4){
            // A null or empty name hides that seat with INVISIBLE rather than GONE. The box keeps
            // its space, so the RIGHT_OF chain and the other seats stay where they are.
            if(player_red!=null && player_red.length()>0){
                img_dice_bottom_left.setVisibility(View.VISIBLE);
                imgplayer_red.setVisibility(View.VISIBLE);
                imgdiceRed.setVisibility(View.VISIBLE);
            }else {
                img_dice_bottom_left.setVisibility(View.INVISIBLE);
                imgplayer_red.setVisibility(View.INVISIBLE);
                imgdiceRed.setVisibility(View.INVISIBLE);
            }
            if(player_blue!=null && player_blue.length()>0){
                img_dice_bottom_right.setVisibility(View.VISIBLE);
                imgplayer_skyblue.setVisibility(View.VISIBLE);
                imgdiceSkyblue.setVisibility(View.VISIBLE);
            }else {
                img_dice_bottom_right.setVisibility(View.INVISIBLE);
                imgplayer_skyblue.setVisibility(View.INVISIBLE);
                imgdiceSkyblue.setVisibility(View.INVISIBLE);
            }

            if(player_green!=null && player_green.length()>0){
                img_dice_top_left.setVisibility(View.VISIBLE);
                imgplayer_green.setVisibility(View.VISIBLE);
                imgdiceGreen.setVisibility(View.VISIBLE);
            }else {
                img_dice_top_left.setVisibility(View.INVISIBLE);
                imgplayer_green.setVisibility(View.INVISIBLE);
                imgdiceGreen.setVisibility(View.INVISIBLE);
            }
            if(player_yellow!=null && player_yellow.length()>0){
                img_dice_top_right.setVisibility(View.VISIBLE);
                imgplayer_yellow.setVisibility(View.VISIBLE);
                imgdiceYellow.setVisibility(View.VISIBLE);
            }else {
                img_dice_top_right.setVisibility(View.INVISIBLE);
                imgplayer_yellow.setVisibility(View.INVISIBLE);
                imgdiceYellow.setVisibility(View.INVISIBLE);
            }
        }

    }
}
