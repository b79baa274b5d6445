/*
 * Builds a two-choice panel with a fixed title above the card image card/33.png at 0.8 scale and
 * two buttons. The choice comes through the inherited m_spriteYes and m_spriteNo sprites, and the
 * back key is ignored. onEnter only starts the panel's entry action.
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_국진선택 extends Popup_Base {

    AppStartActivity    MainActivity      = S.MainActivity;
    SceneManager        SceneManager      = S.SceneManager;
    G                   gameState         = S.G;
    U                   util              = S.U;

    CCSprite            m_sprite팝업         = MakeSprite     ("popup/pop_box1.png");
    CCLabel             m_label타이틀        = MakeLabel      ("어디에.. 놓을까요..", 382, 38, CENTER, 34, ccc3(255, 44, 44));

    public
    Popup_국진선택(PopupListener listener) {
        super(240, 342, listener);

        // Kept as a local variable, not a field, because nothing after the constructor refers to
        // it.
        CCSprite card국진 = MakeSprite("card/33.png");
        card국진.setScale(0.8f);

        m_spriteYes = MakeSprite     ("popup/pop_btn6.png");
        m_spriteNo  = MakeSprite     ("popup/pop_btn5.png");

        AddChildCenter (this     , m_sprite팝업    , DLG_X, DLG_Y);
        AddChild       (m_sprite팝업, m_label타이틀 ,   0, 30);
        AddChild       (m_sprite팝업, card국진         , 156, 84);
        // The positions are swapped from Popup_고스톱선택: No is on the left at x 54 and Yes on the
        // right at x 214.
        AddChild       (m_sprite팝업, m_spriteNo    ,  54, 218);
        AddChild       (m_sprite팝업, m_spriteYes   , 214, 218);
    }

    public void onEnter() {
        super.onEnter();
        gameState.fn_팝업시작액션( m_sprite팝업 );
    }

    public void onKeyBack() { }

}
