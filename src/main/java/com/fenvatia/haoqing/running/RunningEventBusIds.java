/*
 * Groups the message classes passed around during a run, with each nested class acting as one
 * event type. Most of them are empty, so a receiver learns what happened only from the class that
 * was posted. The rest carry a record, a flag, a text or a pair of numbers.
 */
package com.fenvatia.haoqing.running;

import com.fenvatia.haoqing.running.service.bean.RunRecordBean;

public class RunningEventBusIds {
	public static class RunStartEvent {
	}

	public static class RunPauseEvent {
	}

	public static class RunResumeEvent {
	}

	public static class RunFinishEvent {
	}

	public static class GpsStatusEvent {
	}

	public static class MapRefreshEvent {
	}

	/**
	 * Has the same shape as RunRecordUploadEvent, and only the class tells the two apart, so a
	 * handler for one never receives the other.
	 */
	public static class RunRecordEvent {
		public final RunRecordBean record;

		public RunRecordEvent(RunRecordBean record) {
			this.record = record;
		}

		public RunRecordBean getRecord() {
			return record;
		}
	}

	public static class TimerTickEvent {
	}

	public static class LocationUpdateEvent {
	}

	public static class SpeedUpdateEvent {
	}

	public static class RunShareEvent {
	}

	public static class RunPaceEvent {
	}

	public static class RunSyncEvent {
	}

	public static class RunRecordUploadEvent {
		public final RunRecordBean record;

		public RunRecordUploadEvent(RunRecordBean record) {
			this.record = record;
		}

		public RunRecordBean getRecord() {
			return record;
		}
	}

	/**
	 * flag is public and not final, so one receiver could change it before later receivers of the
	 * same instance read it.
	 */
	public static class RunToggleEvent {
		public boolean flag;

		public RunToggleEvent(boolean flag) {
			super();
			this.flag = flag;
		}

		public boolean getFlag() {
			return flag;
		}

	}

	/**
	 * Holds two doubles that have no fixed meaning in this class, so the sender and the receiver
	 * must agree on which value goes first.
	 */
	public static class PointEvent {
		public final double first;
		public final double second;

		public PointEvent(double first, double second) {
			this.first = first;
			this.second = second;
		}

		public double getSecond() {
			return second;
		}

		public double getFirst() {
			return first;
		}
	}

	public static class RunCountdownEvent {
	}

	public static class RunTargetEvent {
	}

	public static class RunLapEvent {
	}

	public static class RunTextEvent {
		public final String text;

		public RunTextEvent(String text) {
			super();
			this.text = text;
		}

		public String getText() {
			return text;
		}
	}

	public static class MusicPlayEvent {
	}

	public static class RunIntPairEvent {
		public final int first;
		public final int second;

		public RunIntPairEvent(int first, int second) {
			this.first = first;
			this.second = second;
		}

		public int getFirst() {
			return first;
		}

		public int getSecond() {
			return second;
		}
	}
}
