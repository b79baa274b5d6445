/*
 * Lays out the card slots on a 480x800 node: three floor slots (sorted, closed and opened), plus
 * an opened and closed hand slot for side 0, held in the m_Com fields, and for side 1, held in the
 * m_User fields. Callers reach each slot through the public fields, and shuffling goes from the
 * closed floor slot into the sorted one.
 */
package com.braterix.Game;

import com.ace.Framework.Node_Base;

/**
* 배경 카드슬롯이 위치하는 곳
 */
public class CardSlotManager extends Node_Base { // 배경
	public BadakSortSlot m_BadakSortSlot;
	public BadakClosedSlot m_BadakClosedSlot;
	public BadakOpenedSlot m_BadakOpenedSlot;
	public UserOpenedSlot m_ComOpenedSlot;
	public UserClosedSlot m_ComClosedSlot;
	public UserOpenedSlot m_UserOpenedSlot;
	public UserClosedSlot m_UserClosedSlot;

	/**
	 * Builds all seven slots and attaches each one to this node at the default position.
	 */
	public CardSlotManager() {
		m_BadakSortSlot = new BadakSortSlot();
		m_BadakClosedSlot = new BadakClosedSlot();
		m_BadakOpenedSlot = new BadakOpenedSlot();
		m_ComOpenedSlot = new UserOpenedSlot(0);
		m_ComClosedSlot = new UserClosedSlot(0);
		m_UserOpenedSlot = new UserOpenedSlot(1);
		m_UserClosedSlot = new UserClosedSlot(1);
		this.setContentSize(480, 800);
		this.AddChild(this, m_BadakClosedSlot);
		this.AddChild(this, m_BadakSortSlot);
		this.AddChild(this, m_BadakOpenedSlot);
		this.AddChild(this, m_ComOpenedSlot);
		this.AddChild(this, m_ComClosedSlot);
		this.AddChild(this, m_UserOpenedSlot);
		this.AddChild(this, m_UserClosedSlot);
		fn_비상마크초기화();
	}

	/**
	 * Resets six slots between games; the sorted floor slot is not re-initialised here.
	 */
	public void Init() {
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();
		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
		fn_비상마크초기화();
	}

	/**
	 * The closed floor slot does the shuffle and receives the sorted slot as its argument.
	 */
	public void CardShuffle() {
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}

	public void fn_비상마크초기화() {
	}
}
