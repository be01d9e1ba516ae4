/*
 * Sealed set of five section kinds, each carrying its own data and a default title, so a when over
 * the type must handle every kind.
 */
package org.dalnovan.meditationmusic.ui.fragments.breathe.data

sealed class BreatheDetailsType {
    abstract val name: String

    /**
     * Unlike the other kinds, this one defaults to an empty name.
     */
    class DescriptionType(val description: Description, override val name: String = "") : BreatheDetailsType()
    class ExerciseType(val exercise: List<Exercise>, override val name: String = "Exercise") : BreatheDetailsType()
    class RulesType(val rules: List<Rule>, override val name: String = "How to") : BreatheDetailsType()
    class RecommendedType(val recommended: List<Recommended>, override val name: String = "Recommended") : BreatheDetailsType()
    class TracksType(val tracks: List<RecommendedTrack>, override val name: String = "Recommended Tracks") : BreatheDetailsType()
}
