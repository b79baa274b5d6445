/*
 * Builds the main menu: a background, a title, three buttons, a "count/12" label and a 3-by-4 grid
 * of twelve sprites whose art depends on each gameData.m_a귀신도감 entry, with a black layer drawn
 * over everything. onInit must fill m_list before any touch arrives, because both touch handlers
 * read all twelve entries by index. onEnter fades the layer out and then runs fn_씬시작액션, which
 * shows each pending notice once by clearing its flag in gameData. A touch is tested against the
 * grid first and then the buttons, and leaving the menu goes through fn_씬종료액션, which fades the
 * layer back in before the named method runs.
 */
package com.braterix.Scene;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Popup;
import com.ace.Framework.PopupListener;
import com.ace.Framework.Popup_Base;
import com.ace.Framework.Scene_Base;
import com.ace.Framework.ToastMessage;
import com.ace.googleplayservice.GooglePlusOneService;
import com.ace.igaworks.CrossPromotion;
import com.ace.igaworks.LiveOps;
import com.braterix.Activity.AppStartActivity;
import com.braterix.Assist.AppSet;
import com.braterix.Assist.G;
import com.braterix.Assist.S;
import com.braterix.Manager.SceneManager;
import com.braterix.Manager.SoundPlayManager;
import com.braterix.Popup.Popup_도감;
import com.braterix.Popup.Popup_리뷰;
import com.braterix.Popup.Popup_설정;
import com.braterix.Popup.Popup_종료;

import java.util.ArrayList;

import org.cocos2d.actions.base.CCRepeatForever;
import org.cocos2d.actions.instant.CCCallFunc;
import org.cocos2d.actions.interval.CCFadeIn;
import org.cocos2d.actions.interval.CCFadeOut;
import org.cocos2d.actions.interval.CCSequence;
import org.cocos2d.layers.CCColorLayer;
import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCSprite;

public class Scene_메인 extends Scene_Base {

	
	/**
	 * Set by the first fn_씬종료액션 call and never cleared in this class, so any later call returns at
	 * once and a second tap on start cannot queue another transition.
	 */
	boolean m_b씬액션;
	
    AppStartActivity MainActivity = S.MainActivity;
    SceneManager SceneManager = S.SceneManager;
    G gameData = S.G;
    U utils = S.U;
    
    /**
     * Field initializers run when the scene is built, before onInit, so this reads the m_i배경화면
     * that fn_게임시작 stored for the previous scene; for example, 3 loads "badak/game_bg3.jpg".
     */
    CCSprite m_sprite배경 = MakeSprite(String.format("badak/game_bg%d.jpg", gameData.m_i배경화면));
    CCSprite m_sprite타이틀 = MakeSprite("menu/title_home.png");
    
    CCSprite m_sprite공유 = MakeSprite("menu/btn_1.png");
    CCSprite m_sprite게임시작 = MakeSprite("menu/btn_2.png");
    CCSprite m_sprite설정 = MakeSprite("menu/btn_3.png");
    CCLabel m_label카운트 = MakeLabel("", 140, 24, CENTER, 20, ccc3(150, 150, 150));
    
    ArrayList<CCSprite> m_list = new ArrayList<CCSprite>();
    
    /**
     * onInit adds this layer last so it covers the whole scene; onEnter fades it out, and fn_씬종료액션
     * fades it back in.
     */
    CCColorLayer m_layer씬 = MakeColorLayer(ccBLACK4);
    
    
    @Override
    public void onInit() {
        
        // The count fills the label; for example, 5 shows "5/12".
        int cnt = gameData.fn_귀신도감오픈체크();
        
        m_label카운트.setString(String.format("%d/12", cnt));
        
        
        for(int i = 0; i < 12; i++) {
            CCSprite cha = null;
            
            // An entry of -1 gets the locked art and a lock mark, 0 gets the plain art plus a
            // blinking mark, and any other value gets the plain art alone.
            if(gameData.m_a귀신도감[i] == -1) {
                cha = MakeSprite(String.format("menu/cha_%d_lock.png", i + 1));
                AddChild(cha, String.format("menu/name_%d.png", i + 1), 0, 98);
                AddChild(cha, "menu/mark_lock.png", 90, -12);
            } else {
                cha = MakeSprite(String.format("menu/cha_%d.png", i + 1));
                AddChild(cha, String.format("menu/name_%d.png", i + 1), 0, 98);
                
                if(gameData.m_a귀신도감[i] == 0) {
                    CCSprite newMark = MakeSprite("menu/mark_new.png");
                    // Tag 9999 lets the 도감 popup's callback find this mark with getChildByTag and
                    // hide it.
                    newMark.setTag(9999);
                    AddChild(cha, newMark, 92, -8);
                    CCFadeIn fadeIn = CCFadeIn.action(3);
                    CCFadeOut fadeOut = CCFadeOut.action(3);
                    CCSequence seq = CCSequence.actions(fadeIn, fadeOut);
                    CCRepeatForever rep = CCRepeatForever.action(seq);
                    // Opacity starts at 0, so the mark fades in over 3 s and out over 3 s, a 6 s
                    // cycle that repeats forever.
                    newMark.setOpacity(0);
                    newMark.runAction(rep);
                }
            }
            
            // The tag keeps the entry's value from init time; the touch handler reads gameData
            // directly instead, so the tag is not updated when the entry changes to 1.
            cha.setTag(gameData.m_a귀신도감[i]);
            m_list.add(cha);
        }
        
        if(gameData.m_i게임수기록 == 0) {
            CCSprite newMark = MakeSprite("menu/mark_new.png");
            AddChild(m_sprite게임시작, newMark, 194, -10);
            CCFadeIn fadeIn = CCFadeIn.action(3);
            CCFadeOut fadeOut = CCFadeOut.action(3);
            CCSequence seq = CCSequence.actions(fadeIn, fadeOut);
            CCRepeatForever rep = CCRepeatForever.action(seq);
            newMark.setOpacity(0);
            newMark.runAction(rep);
        }
        
        // The order of adding sets the drawing order, so the background goes first.
        AddChild(this, m_sprite배경);
        AddChild(this, m_sprite타이틀, 108, 22);
        AddChild(this, m_sprite공유, 24, 686);
        AddChild(this, m_sprite게임시작, 132, 686);
        AddChild(this, m_sprite설정, 364, 686);
        
        AddChild(this, m_label카운트, 170, 92);
        
        for(int i = 0; i < 12; i++) {
            int col = i % 3;
            int row = i / 3;
            // Column i % 3 and row i / 3; for example, i = 7 gives column 1 and row 2, so the
            // sprite is placed at 182, 406.
            AddChild(this, m_list.get(i), col * 146 + 36, row * 136 + 134);
        }
        
        
        AddChild(this, m_layer씬);
        
    }

    
    @Override
    public void onEnter() {
        super.onEnter();
        
        SoundPlayManager.fn_배경음_메인();
        
        GooglePlusOneService.ShowIcon();
        
        // CCCallFunc calls fn_씬시작액션 by name, so that method must stay public under that exact
        // name.
        CCFadeOut action = CCFadeOut.action(0.7f);
        CCCallFunc call = CCCallFunc.action(this, "fn_씬시작액션");
        CCSequence seq = CCSequence.actions(action, call);
        m_layer씬.runAction(seq);
    }

    
    @Override
    public void onExit() {
        super.onExit();
        
        // Undoes what onEnter started: the music and the icon.
        SoundPlayManager.fn_배경음_중지();
        
        GooglePlusOneService.HideIcon();
    }


    @Override
    public void onKeyBack() {
        
        Popup.Show(new Popup_종료(new PopupListener() {
            @Override
            public void onComplete(Popup_Base popup, int iButton) {
                // Only the yes button ends the app; any other button just closes the popup.
                if(iButton == Popup.BUTTON_YES) {
                    MainActivity.fn_앱종료();
                }
            }
        }));
        
    }


    @Override
    public void onTouchDown(float x, float y) {
        super.onTouchDown(x, y);
        
        // The grid is tested first, and the return after the first hit keeps the buttons from also
        // reacting; the buttons exclude each other through else-if.
        for(int i = 0; i < 12; i++) {
            CCSprite sprite = m_list.get(i);
            if(TouchDownCheck(sprite, x, y)) {
                ButtonDownEffect(sprite, true);
                return;
            }
        }
        
        if(TouchDownCheck(m_sprite공유, x, y)) {
            ButtonDownEffect(m_sprite공유, true);
        } else if(TouchDownCheck(m_sprite게임시작, x, y)) {
            ButtonDownEffect(m_sprite게임시작, true);
        } else if(TouchDownCheck(m_sprite설정, x, y)) {
            ButtonDownEffect(m_sprite설정, true);
        }
    }

    
    @Override
    public void onTouchUp(float x, float y) {
        super.onTouchUp(x, y);
        
        for(int i = 0; i < 12; i++) {
            final CCSprite sprite = m_list.get(i);
            if(TouchUpCheck(sprite, x, y)) {
                // The sound plays before the lock check, so locked and open entries both play it.
                SoundPlayManager.fn_캐릭터선택(i);
                if(gameData.m_a귀신도감[i] == -1) {
                    SoundPlayManager.fn_토스트메시지();
                    ToastMessage.Show("아직 열어볼 수 없습니다..\n이 귀신을 파산시키세요..");
                } else {
                    // The listener is an anonymous class, so it needs the final copies index and
                    // sprite; the loop variable i cannot be captured.
                    final int index = i;
                    Popup.Show(new Popup_도감(index, new PopupListener() {
                        @Override
                        public void onComplete(Popup_Base popup, int iButton) {
                            // On closing the popup, an entry of 0 becomes 1 and its blinking mark
                            // is hidden, so the mark is gone on later visits; entries that are
                            // already 1 stay unchanged.
                            if(gameData.m_a귀신도감[index] == 0) {
                                gameData.m_a귀신도감[index] = 1;
                                sprite.getChildByTag(9999).setVisible(false);
                            }
                        }
                    }));
                }
                return;
            }
        }
        
        if(TouchUpCheck(m_sprite공유, x, y)) {
            String url = "https://play.google.com/store/apps/details?id=com.braterix.gostop_horror2";
            // Both %s receive the name for index m_i귀신 - 1, so an m_i귀신 of 1 names entry 0; the
            // last %s receives url.
            String shareText = String.format("이 글을 읽은 지금부터 1시간 내에 당신은 %s에게 전재산을 잃을 것입니다.\n만약 1시간이 지나도 당신의 재산이 남아있다면 이 귀신이 당신을 찾아갈 수도 있습니다.\n하지만 지금부터 1시간 내에 이 글을 단 3명에게 보낸다면, 당신은 %s에게 큰 돈을 딸 것입니다.\n\n%s", gameData.fn_귀신이름(gameData.m_i귀신 - 1), gameData.fn_귀신이름(gameData.m_i귀신 - 1), url);
            utils.Share(MainActivity, "공유", shareText);
        } else if(TouchUpCheck(m_sprite게임시작, x, y)) {
            // The start button goes through fn_씬종료액션, so fn_게임시작 runs only after the 0.7 s fade-in
            // ends.
            fn_씬종료액션("fn_게임시작");
        } else if(TouchUpCheck(m_sprite설정, x, y)) {
            Popup.Show(new Popup_설정(null));
        }
    }
    
    
    public void fn_게임시작() {
        // This must be set before CallScene, because the next scene's background field reads
        // m_i배경화면 when that scene is built.
        gameData.m_i배경화면 = utils.GetRandom(1, 4);
        SceneManager.CallScene(3);
    }


    public void fn_씬시작액션() {
        
        // m_b공지사항확인 is set before the notices are shown, so these three calls happen once until
        // something else clears the flag.
        if(!gameData.m_b공지사항확인) {
            gameData.m_b공지사항확인 = true;
            LiveOps.GetInstance().ShowNotiPopup("popupspace");
            AppSet.GetInstance().fn_공지사항보기();
            CrossPromotion.GetInstance().ShowCrossPromotion("adspace");
        }
        
        if(gameData.m_b리뷰팝업) {
            // Each flag is cleared before its popup or toast is shown, so the next onEnter does
            // not repeat it.
            gameData.m_b리뷰팝업 = false;
            Popup.Show(new Popup_리뷰(new PopupListener() {
                @Override
                public void onComplete(Popup_Base popup, int iButton) {
                    if(iButton == Popup.BUTTON_YES) {
                        // Yes and no both set m_bReview; any other button leaves it as it was.
                        AceHelper.m_bReview = true;
                        utils.CallWebBrowser("market://details?id=com.braterix.gostop_horror2");
                    } else if(iButton == Popup.BUTTON_NO) {
                        AceHelper.m_bReview = true;
                    }
                }
            }));
        }
        
        if(gameData.m_b개평토스트) {
            gameData.m_b개평토스트 = false;
            SoundPlayManager.fn_토스트메시지();
            ToastMessage.Show(String.format("개평 %s을 받았습니다..", gameData.fn_유저머니스트링()));
        }
        
        if(gameData.m_i귀신오픈 > 0) {
            SoundPlayManager.fn_토스트메시지();
            // m_i귀신오픈 counts from 1, so 1 names entry 0, and a value of 0 means nothing was
            // opened.
            ToastMessage.Show(String.format("%s의 도감이 열렸습니다..", gameData.fn_귀신이름(gameData.m_i귀신오픈 - 1)));
            gameData.m_i귀신오픈 = 0;
        }
        
        // Runs on every entry to the menu, after the notices above.
        gameData.fn_귀신이벤트(10, null);
    }
    
    
    public void fn_씬종료액션(String strCallbackMethod) {
        
        if(!m_b씬액션) {
            m_b씬액션 = true;
        } else {
            return;
        }
        
        CCFadeIn fadeIn = CCFadeIn.action(0.7f);
        CCCallFunc callFunc = CCCallFunc.action(this, strCallbackMethod);
        CCSequence sequence = CCSequence.actions(fadeIn, callFunc);
        // Cancels the entry fade-out and its notices if the user taps before it ends.
        m_layer씬.stopAllActions();
        m_layer씬.runAction(sequence);
    }
    

}
