/*
 * Shows the end-of-game panel: a title chosen from the bankrupt and win flags on gameState, the
 * money won or lost, and an info button that opens Popup_자세히 on top. The win or loss sound plays
 * in the constructor. onEnter fades in the blind, starts the panel's entry action and calls
 * gameState.fn_귀신이벤트(5, null).
 */
package com.braterix.Popup_Game;

import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Popup_게임결과 extends Popup_Base {

    AppStartActivity    MainActivity      = S.MainActivity;
    SceneManager        SceneManager      = S.SceneManager;
    G                   gameState         = S.G;
    U                   util              = S.U;

    CCColorLayer        m_layer블라인드       = MakeColorLayer (ccBLACK4);
    CCSprite            m_sprite팝업         = MakeSprite     ("popup/pop_box1.png");

    CCSprite            m_sprite자세히        = MakeSprite     ("popup/btn_info.png");
    CCLabel             m_label타이틀        = MakeLabel      ("", 382, 38, CENTER, 34, ccc3(255,  44,  44));
    CCLabel             m_label금액          = MakeLabel      ("", 382, 44, CENTER, 40,              ccWHITE3 );

    public
    Popup_게임결과(PopupListener listener) {
        super(240, 342, listener);

        // Checked in priority order: user bankruptcy, then opponent bankruptcy, then user win. A
        // bankruptcy title is chosen even if a win flag is also set, and any other state gets the
        // last title.
        if (gameState.m_b유저파산)
            m_label타이틀.setString("당신은 파산했습니다..");
        else if (gameState.m_b컴파산)
            m_label타이틀.setString("귀신은 파산했습니다..");
        else if (gameState.m_b유저승리)
            m_label타이틀.setString("당신이 이겼습니다..");
        else
            m_label타이틀.setString("귀신이 이겼습니다..");

        // The sign comes only from m_b유저승리, and the amount is m_l게임결과획득머니 either way; a formatted
        // amount X shows as "+X" on a win and "-X" otherwise.
        if (gameState.m_b유저승리)
             m_label금액.setString("+" + gameState.fn_머니스트링(gameState.m_l게임결과획득머니));
        else m_label금액.setString("-" + gameState.fn_머니스트링(gameState.m_l게임결과획득머니));

        m_spriteNo = MakeSprite     ("popup/pop_btn3.png");

        AddChild       (this     , m_layer블라인드);
        AddChildCenter (this     , m_sprite팝업  , DLG_X, DLG_Y);
        AddChild       (m_sprite팝업, m_sprite자세히, 336, 14);
        AddChild       (m_sprite팝업, m_label타이틀 ,   0, 50);
        AddChild       (m_sprite팝업, m_label금액   ,   0, 128);
        AddChild       (m_sprite팝업, m_spriteNo    , 134, 218);


        m_layer블라인드.setOpacity(0);

		// 승패에 따라 사운드
		if      ( gameState.m_b유저승리 )    SoundPlayManager.fn_승();
		else if ( gameState.m_b컴승리 )      SoundPlayManager.fn_패();
    }

    public void onEnter() {
        super.onEnter();
        m_layer블라인드.runAction( CCFadeIn.action(0.5f, 190) );
        gameState.fn_팝업시작액션( m_sprite팝업 );

        // The boolean result is ignored here, unlike in Popup_종료.
        gameState.fn_귀신이벤트(5, null);
    }

    /**
     * Empty, so the back key does not dismiss the result panel.
     */
    public void onKeyBack() {
    }

    public void onTouchDown(float x, float y)
    {
        super.onTouchDown(x, y);

        if      ( TouchDownCheck(m_sprite자세히, x, y ) ) ButtonDownEffect(m_sprite자세히, true );
    }
    public void     onTouchUp(float x, float y)
    {
        super.onTouchUp(x, y);

        // Opens Popup_자세히 on top. It reads the same result flags and the winner's data
        // from the game state.
        if ( TouchUpCheck(m_sprite자세히, x, y ) )
        {
            Popup.Show(new Popup_자세히(null));
        }
    }

}
