/*
 * Mutable record of a period, a window, flags, a duration in microseconds and an AdSchedule,
 * compared and hashed on all six fields. Its lookups find where a position falls among the
 * schedule's groups by walking schedule.groupTimesUs, where Long.MIN_VALUE times get their own
 * handling.
 */
package ads.bridge;

import java.util.Objects;

public final class TimelinePosition {
	public Object window;
	public Object period;
	public int flags;
	public long durationUs;
	public AdSchedule positionData;
	public boolean isPlaceholder;

	public TimelinePosition() {
		this.positionData = AdSchedule.NONE;
	}

	/**
	 * Resets the object for reuse: flags becomes 0, the schedule becomes AdSchedule.NONE and
	 * isPlaceholder becomes false, while period, window and durationUs take the arguments.
	 */
	public final TimelinePosition set(Object period, Object window, int flags, long durationUs) {
		AdSchedule schedule = AdSchedule.NONE;
		this.period = period;
		this.window = window;
		this.flags = 0;
		this.durationUs = durationUs;
		this.positionData = schedule;
		this.isPlaceholder = false;
		return this;
	}

	public final long getDuration() {
		Objects.requireNonNull(this.positionData);
		return 0L;
	}

	public final long getPeriodStart(int groupIndex) {
		Objects.requireNonNull(this.positionData.groups[groupIndex]);
		return -9223372036854775807L;
	}

	public final int getIndexForStart(long positionUs) {
		AdSchedule schedule = this.positionData;
		long durationUs = this.durationUs;
		// Times [1000, MIN_VALUE] give 0 for 500 and 1 for 2000, while [1000] gives -1 for 2000. A
		// Long.MIN_VALUE position, or one at or past a set duration, gives -1; a duration of
		// -9223372036854775807L skips that check.
		if(positionUs != Long.MIN_VALUE) {
			int index = 0;
			if(durationUs == -9223372036854775807L || positionUs < durationUs) {
				int length;
				while(true) {
					long[] groupTimes = schedule.groupTimesUs;
					length = groupTimes.length;
					if(index >= length) {
						break;
					}

					long groupTime = groupTimes[index];
					if(groupTime == Long.MIN_VALUE) {
						break;
					}

					if(positionUs < groupTime) {
						AdGroup group = schedule.groups[index];
						break;
					}

					++index;
				}

				if(index < length) {
					return index;
				}

				return -1;
			}
		}

		return -1;
	}

	public final int getIndexForPosition(long positionUs) {
		AdSchedule schedule = this.positionData;
		long durationUs = this.durationUs;
		int index;
		// walk back from the last group until one starts at or before the position
		for(index = schedule.groupTimesUs.length - 1; index >= 0 && positionUs != Long.MIN_VALUE; index--) {
			long groupTime = schedule.groupTimesUs[index];
			// A Long.MIN_VALUE group matches only when the duration is not -9223372036854775807L
			// and the position has reached it. Times [0, 5000] give 1 for 6000 and 0 for 3000, and
			// [1000] gives -1 for 500.
			if(groupTime == Long.MIN_VALUE ? durationUs != -9223372036854775807L && positionUs >= durationUs : positionUs >= groupTime) {
				break;
			}
		}

		if(index >= 0) {
			AdGroup group = schedule.groups[index];
			return index;
		}

		return -1;
	}

	public final int getTrackIndex(int groupIndex) {
		int[] states = this.positionData.groups[groupIndex].states;
		return 0;
	}

	@Override
	public final boolean equals(Object other) {
		if(this != other) {
			if(other == null || TimelinePosition.class != other.getClass()) {
				return false;
			}

			TimelinePosition position = (TimelinePosition)other;
			if(!ObjectUtil.areEqual(this.period, position.period) || !ObjectUtil.areEqual(this.window, position.window) || this.flags != position.flags || this.durationUs != position.durationUs || this.isPlaceholder != position.isPlaceholder || !ObjectUtil.areEqual(this.positionData, position.positionData)) {
				return false;
			}
		}

		return true;
	}

	@Override
	public final int hashCode() {
		int periodHash;
		if(this.period == null) {
			periodHash = 0;
		} else {
			periodHash = this.period.hashCode();
		}

		periodHash += 217;
		int result = periodHash * 31;
		int windowHash = this.window != null ? this.window.hashCode() : 0;
		int flags = this.flags;
		long durationUs = this.durationUs;
		// A 31-multiplier chain seeded by 217 = 7*31. The duration is folded by XOR of its high
		// and low 32 bits, and 961 is 31*31.
		int combined = ((((result + windowHash) * 31 + flags) * 31 + (int)(durationUs >>> 32 ^ durationUs)) * 961 + (this.isPlaceholder ? 1 : 0)) * 31;
		return this.positionData.hashCode() + combined;
	}
}
