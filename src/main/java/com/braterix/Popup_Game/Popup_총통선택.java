/*
 * Yes/no popup that tells the user how much they would gain by stopping now with the special hand
 * this popup announces, valued at a fixed 7 points. The constructor reads the user's game manager
 * scale and the per-point stake from shared state, computes the amount once, and lays out the
 * title, text, amount and two buttons. onEnter plays the shared popup start action, and the back
 * key is overridden to do nothing.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Game.GameManager;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_총통선택 extends Popup_Base {

    AppStartActivity    MainActivity      = S.MainActivity;
    SceneManager        SceneManager      = S.SceneManager;
    G                   gameState         = S.G;
    U                   util              = S.U;

    CCSprite            m_sprite팝업         = MakeSprite     ("popup/pop_box1.png");
    CCLabel             m_label타이틀        = MakeLabel      ("총통입니다..", 382, 38, CENTER, 34, ccc3(255, 44, 44));
    CCLabel             m_label멘트          = MakeLabel      ("스톱 시", 382, 22, CENTER, 18,              ccWHITE3 );
    CCLabel             m_label금액          = MakeLabel      ("", 382, 34, CENTER, 30,              ccWHITE3 );

    public
    Popup_총통선택(PopupListener listener) {
        super(240, 342, listener);

        GameManager gm = gameState.m_유저게임매니저;
        // The 7 points are scaled by the user's current multiplier. For example, scale 2 gives 14
        // points, and a stake of 100 then gives 1400 before fn_획득가능금액 adjusts it.
        long exp_score = 7 * gm.m_lScale;                       // 총통은 7점으로 계산
        long exp_money = gameState.m_i점당판돈 * exp_score;
        exp_money = gameState.fn_획득가능금액(exp_money);

        // The amount is always shown with a leading plus, because this popup is only built for the
        // user's own gain.
        m_label금액.setString(String.format("+%s", S.G.fn_머니스트링(exp_money)));

        m_spriteYes = MakeSprite     ("popup/pop_btn1.png");
        m_spriteNo  = MakeSprite     ("popup/pop_btn2.png");

        AddChildCenter (this     , m_sprite팝업    , DLG_X, DLG_Y);
        AddChild       (m_sprite팝업, m_label타이틀 ,   0, 30);
        AddChild       (m_sprite팝업, m_label멘트   ,   0, 106);
        AddChild       (m_sprite팝업, m_label금액   ,   0, 130);
        AddChild       (m_sprite팝업, m_spriteYes   ,  54, 218);
        AddChild       (m_sprite팝업, m_spriteNo    , 214, 218);
    }

    public void onEnter() {
        super.onEnter();
        gameState.fn_팝업시작액션( m_sprite팝업 );
    }

    /**
     * Empty override: the back key does nothing while this popup is up, so it closes only through
     * its buttons.
     */
    public void onKeyBack() { }

}
