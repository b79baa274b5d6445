/*
 * Builds a one-button popup that shows the points and multipliers behind the last hand's result,
 * for whichever side won. The constructor reads shared state from S.G once. The win flag picks the
 * winner's opened slot and game manager, and the stored result score and multiplier head the
 * chart. Each row label is first added in white. When that row's condition holds, a red value
 * label goes beside it and the row label turns red. Nothing is refreshed after construction, so
 * the popup must be created only after the game scene has filled in the result fields and the
 * winner's managers.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Game.UserOpenedSlot;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;
import org.cocos2d.types.ccColor3B;

public class Popup_자세히 extends Popup_Base {

    AppStartActivity    MainActivity      = S.MainActivity;
    SceneManager        SceneManager      = S.SceneManager;
    G                   gameState         = S.G;
    U                   util              = S.U;

    /**
     * Dialog box sprite; the chart and the button are parented to it, so their coordinates are
     * relative to this box.
     */
    CCSprite            m_sprite팝업         = MakeSprite     ("popup/pop_box1.png");

    /**
     * Chart sprite inside the box; every score and multiplier label below uses coordinates local
     * to this chart.
     */
    CCSprite            m_sprite차트        = MakeSprite     ("popup/chart_detail.png");

    public
    Popup_자세히(PopupListener listener) {
        super(240, 342, listener);

        AddChildCenter (this     , m_sprite팝업, DLG_X, DLG_Y);
        AddChild       (m_sprite팝업, m_sprite차트,  20, 14);

        // Only m_spriteYes is assigned here, so the popup is built with a single confirm button
        // placed at 134, 218 inside the box.
        m_spriteYes = (CCSprite)AddChild (m_sprite팝업,   "popup/pop_btn3.png", 134, 218);

        /////////////////////////////////////////////////////////////////////

        // 승자 쪽의 카드슬롯과 게임매니저를 고른다
        UserOpenedSlot openedSlot;
        GameManager    gm;

       // Any case other than a user win falls to the computer side, including a hand where neither
       // side won.
       if (gameState.m_b유저승리)
        {
            openedSlot = gameState.m_카드매니저.m_UserOpenedSlot;
            gm = gameState.m_유저게임매니저;
        }
        else
        {
            openedSlot = gameState.m_카드매니저.m_ComOpenedSlot;
            gm = gameState.m_컴게임매니저;
        }

        // Red marks every value that counts toward the result; rows that scored nothing keep their
        // white label and have no value label.
        ccColor3B ccRED = ccc3(255, 44, 44);

        // The header row shows the total score at x 0 and the multiplier at x 176, each in a
        // 166-wide label, taken from the result fields the game scene stored.
        AddChild(m_sprite차트, MakeLabel(String.format("%d점", gameState.m_l게임결과점수), 166, 20, CENTER, 16, ccRED), 0, 2);
        AddChild(m_sprite차트, MakeLabel(String.format("%d배", gameState.m_l게임결과배수), 166, 20, CENTER, 16, ccRED), 176, 2);
        // Left column rows sit 19 pixels apart from y 24. The name is 82 wide at x 0 and the value
        // is at x 83. rowLabel is reused so the branch below can recolour the row it just added.
        CCLabel rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("고", 82, 18, CENTER, 14, ccWHITE3), 0, 24);
        if (gm.m_iGo > 0)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d점", gm.m_iGo), 82, 18, CENTER, 14, ccRED), 83, 24);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("광", 82, 18, CENTER, 14, ccWHITE3), 0, 43);
        if (openedSlot.m_iGwangScore > 0)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d점", openedSlot.m_iGwangScore), 82, 18, CENTER, 14, ccRED), 83, 43);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("고도리", 82, 18, CENTER, 14, ccWHITE3), 0, 62);
        // The three flag rows here and below show fixed values (5, 3, 3, 3) rather than a number
        // read from state.
        if (gm.m_bGodori)
        {
            AddChild(m_sprite차트, MakeLabel("5점", 82, 18, CENTER, 14, ccRED), 83, 62);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("초단", 82, 18, CENTER, 14, ccWHITE3), 0, 81);
        if (gm.m_bChoDan)
        {
            AddChild(m_sprite차트, MakeLabel("3점", 82, 18, CENTER, 14, ccRED), 83, 81);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("청단", 82, 18, CENTER, 14, ccWHITE3), 0, 100);
        if (gm.m_bChungDan)
        {
            AddChild(m_sprite차트, MakeLabel("3점", 82, 18, CENTER, 14, ccRED), 83, 100);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("홍단", 82, 18, CENTER, 14, ccWHITE3), 0, 119);
        if (gm.m_bHongDan)
        {
            AddChild(m_sprite차트, MakeLabel("3점", 82, 18, CENTER, 14, ccRED), 83, 119);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("열끗", 82, 18, CENTER, 14, ccWHITE3), 0, 138);
        // This count scores only from five cards up, shown as count minus four. For example, 7
        // cards gives 7 - 4 = 3, shown as "3점", and 4 cards shows nothing.
        if (openedSlot.m_iTenCount >= 5)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d점", openedSlot.m_iTenCount - 4), 82, 18, CENTER, 14, ccRED), 83, 138);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("띠", 82, 18, CENTER, 14, ccWHITE3), 0, 157);
        // Same rule as the row above: 5 cards gives "1점" and 6 gives "2점".
        if (openedSlot.m_iFiveCount >= 5)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d점", openedSlot.m_iFiveCount - 4), 82, 18, CENTER, 14, ccRED), 83, 157);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("피", 82, 18, CENTER, 14, ccWHITE3), 0, 176);
        if (openedSlot.m_iPeeScore > 0)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d점", openedSlot.m_iPeeScore), 82, 18, CENTER, 14, ccRED), 83, 176);
            rowLabel.setColor(ccRED);
        }


        /////////////////////////////////////////////////////////////////////

        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("고", 82, 18, CENTER, 14, ccWHITE3), 177, 27);
        // Right column rows start at x 177 with values at x 260, roughly 24 pixels apart. A
        // multiplier is shown only above 1, since 1 leaves the result unchanged.
        if (gm.m_iScaleGo > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleGo), 82, 18, CENTER, 14, ccRED), 260, 27);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("흔들기", 82, 18, CENTER, 14, ccWHITE3), 177, 51);
        // Shake and bomb share one row. The row lights up if either is above 1, and the shown
        // value is their product: shake 2 and bomb 2 gives "4배", shake 2 and bomb 1 gives "2배".
        if (gm.m_iScaleShake > 1 || gm.m_iScaleBomb > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleShake * gm.m_iScaleBomb), 82, 18, CENTER, 14, ccRED), 260, 51);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("광박", 82, 18, CENTER, 14, ccWHITE3), 177, 76);
        if (gm.m_iScaleGwangBak > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleGwangBak), 82, 18, CENTER, 14, ccRED), 260, 76);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("피박", 82, 18, CENTER, 14, ccWHITE3), 177, 101);
        if (gm.m_iScalePeeBak > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScalePeeBak), 82, 18, CENTER, 14, ccRED), 260, 101);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("멍박", 82, 18, CENTER, 14, ccWHITE3), 177, 125);
        if (gm.m_iScaleMguri > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleMguri), 82, 18, CENTER, 14, ccRED), 260, 125);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("고박", 82, 18, CENTER, 14, ccWHITE3), 177, 150);
        if (gm.m_iScaleGoBak > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleGoBak), 82, 18, CENTER, 14, ccRED), 260, 150);
            rowLabel.setColor(ccRED);
        }
        rowLabel = (CCLabel)AddChild(m_sprite차트, MakeLabel("나가리", 82, 18, CENTER, 14, ccWHITE3), 177, 174);
        if (gm.m_iScaleNagari > 1)
        {
            AddChild(m_sprite차트, MakeLabel(String.format("%d배", gm.m_iScaleNagari), 82, 18, CENTER, 14, ccRED), 260, 174);
            rowLabel.setColor(ccRED);
        }
    }


}
