/*
 * Title scene shown before the main scene. onInit picks a random background number, stores it in
 * shared state, and stacks the static sprites with a black cover layer on top. onEnter starts the
 * background music and fades the cover out. The first touch fades the cover back in and then calls
 * fn_메인시작, which switches to scene 2, while m_b씬액션 keeps later touches from starting the fade
 * again.
 */
package com.braterix.Scene;

import com.ace.Assist.U;
import com.ace.Framework.Scene_Base;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;

import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCSprite;

public class Scene_로고 extends Scene_Base {

	
	boolean m_b씬액션;
    
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameData = S.G;
    U utils = S.U;
    
    CCSprite m_sprite등급 = MakeSprite("logo/mark_grade.png");
    CCSprite m_sprite경고 = MakeSprite("logo/warning.png");
    CCSprite m_sprite로고 = MakeSprite("logo/logo_title.png");
    CCSprite m_sprite시작 = MakeSprite("logo/start.png");
    CCColorLayer m_layer씬 = MakeColorLayer(ccBLACK4);
    
    CCSprite m_sprite배경;
    
    
    @Override
    public void onInit() {
        
        // The number is kept in shared state as well as used for the file name: 3, for example,
        // loads badak/game_bg3.jpg.
        gameData.m_i배경화면 = utils.GetRandom(1, 4);
        m_sprite배경 = MakeSprite(String.format("badak/game_bg%d.jpg", gameData.m_i배경화면));
        
        AddChild(this, m_sprite배경);
        
        AddChild(this, m_sprite등급, 248, 14);
        AddChild(this, m_sprite경고, 0, 416);
        
        AddChild(this, m_sprite로고, 76, 206);
        
        AddChild(this, m_sprite시작, 112, 586);
        
        // Added last so the black layer covers every sprite until the opening fade removes it.
        AddChild(this, m_layer씬);
    }

    
    @Override
    public void onEnter() {
        super.onEnter();
        
        // 배경음 재생
        SoundPlayManager.fn_배경음_로고();
        
        CCFadeOut action = CCFadeOut.action(0.7f);
        // fn_씬시작액션 has an empty body, so nothing extra happens when the opening fade ends.
        CCCallFunc call = CCCallFunc.action(this, "fn_씬시작액션");
        CCSequence seq = CCSequence.actions(action, call);
        m_layer씬.runAction(seq);
    }

    
    @Override
    public void onExit() {
        super.onExit();
        
        SoundPlayManager.fn_배경음_중지();
    }


    @Override
    public void onKeyBack() {
        
    }


    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        
        // Any press leaves the scene, even during the opening fade; fn_씬종료액션 stops that fade
        // first.
        fn_씬종료액션();
    }

    
    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);
        
    }
    
    
    public void fn_메인시작() {
        SceneManager.CallScene(2);
    }


    public void fn_씬시작액션() {
        
    }
    
    
    public void fn_씬종료액션() {
        
        // The flag is never cleared, so only the first touch starts the exit; later touches return
        // here.
        if(!m_b씬액션) {
            m_b씬액션 = true;
        } else {
            return;
        }
        
        CCFadeIn fadeIn = CCFadeIn.action(0.7f);
        CCCallFunc callFunc = CCCallFunc.action(this, "fn_메인시작");
        CCSequence sequence = CCSequence.actions(fadeIn, callFunc);
        // Stopping the running fade-out first means it cannot keep changing the layer's opacity
        // while the fade-in plays.
        m_layer씬.stopAllActions();
        m_layer씬.runAction(sequence);
    }
    

}
