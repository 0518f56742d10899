/*
 * Fixed catalogue of detectable species keys, each paired with a name string and an icon resource.
 * It builds selectable SpeciesItem lists and converts a selection to and from a comma-separated
 * key string. parseSelectedKeys turns stored text into a key set, getAllSpecies marks the matching
 * items as selected, and toSelectedKeysString writes the selected keys back. A round trip
 * therefore keeps only keys that exist in the catalogue.
 */
package com.jalvotec.systemtrailcamera.entity

import com.jalvotec.systemtrailcamera.R

object SpeciesRegistry {
    private data class SpeciesEntry(
        val key: String,
        val nameResId: Int,
        val iconResId: Int
    )

    /**
     * List order sets each item's id and the order of keys in the saved string, so reordering or
     * inserting entries changes the ids that getAllSpecies hands out.
     */
    private val entries = listOf(
        SpeciesEntry("bear", R.string.species_bear, R.drawable.ai_icon_bear),
        SpeciesEntry("bird", R.string.species_bird, R.drawable.ai_icon_bird),
        SpeciesEntry("boar", R.string.species_boar, R.drawable.ai_icon_boar),
        SpeciesEntry("cat", R.string.species_cat, R.drawable.ai_icon_cat),
        SpeciesEntry("cow", R.string.species_cow, R.drawable.ai_icon_cow),
        SpeciesEntry("dog", R.string.species_dog, R.drawable.ai_icon_dog),
        SpeciesEntry("elephant", R.string.species_elephant, R.drawable.ai_icon_elephant),
        SpeciesEntry("fox", R.string.species_fox, R.drawable.ai_icon_fox),
        SpeciesEntry("giraffe", R.string.species_giraffe, R.drawable.ai_icon_giraffe),
        SpeciesEntry("horse", R.string.species_horse, R.drawable.ai_icon_horse),
        SpeciesEntry("rabbit", R.string.species_rabbit, R.drawable.ai_icon_rabbit),
        SpeciesEntry("raccoon", R.string.species_raccoon, R.drawable.ai_icon_raccoon),
        SpeciesEntry("sheep", R.string.species_sheep, R.drawable.ai_icon_sheep),
        SpeciesEntry("turkey", R.string.species_turkey, R.drawable.ai_icon_turkey),
        SpeciesEntry("wolf", R.string.species_wolf, R.drawable.ai_icon_wolf),
        SpeciesEntry("zebra", R.string.species_zebra, R.drawable.ai_icon_zebra),
        SpeciesEntry("buck", R.string.species_buck, R.drawable.ai_icon_buck),
        SpeciesEntry("doe", R.string.species_doe, R.drawable.ai_icon_doe),
        SpeciesEntry("badger", R.string.species_badger, R.drawable.ai_icon_badger),
        SpeciesEntry("skunk", R.string.species_skunk, R.drawable.ai_icon_skunk),
        SpeciesEntry("squirrel", R.string.species_squirrel, R.drawable.ai_icon_squirrel),
        SpeciesEntry("chicken", R.string.species_chicken, R.drawable.ai_icon_chicken),
        SpeciesEntry("rodent", R.string.species_rodent, R.drawable.ai_icon_rodent),
        SpeciesEntry("hedgehog", R.string.species_hedgehog, R.drawable.ai_icon_hedgehog),
        SpeciesEntry("porcupine", R.string.species_porcupine, R.drawable.ai_icon_porcupine),
        SpeciesEntry("duck", R.string.species_duck, R.drawable.ai_icon_duck),
        SpeciesEntry("marten", R.string.species_marten, R.drawable.ai_icon_marten),
        SpeciesEntry("car", R.string.species_car, R.drawable.ai_icon_car),
        SpeciesEntry("bus", R.string.species_bus, R.drawable.ai_icon_bus),
        SpeciesEntry("truck", R.string.species_truck, R.drawable.ai_icon_truck),
        SpeciesEntry("person", R.string.species_person, R.drawable.ai_icon_person)
    )

    /**
     * Ids are 1-based positions: bear gets 1, bird 2 and person 31. Each call builds new items, so
     * toggling isSelected never alters the registry.
     */
    fun getAllSpecies(selectedKeys: Set<String> = emptySet()): List<SpeciesItem> {
        return entries.mapIndexed { index, entry ->
            SpeciesItem(
                id = index + 1,
                key = entry.key,
                nameResId = entry.nameResId,
                iconResId = entry.iconResId,
                isSelected = selectedKeys.contains(entry.key)
            )
        }
    }

    fun getSpeciesCount(): Int = entries.size

    /**
     * Example: " fox, cat,unicorn,,fox" yields {fox, cat}. Pieces are trimmed, empty and unknown
     * keys are dropped, and duplicates collapse in the set. Null or blank input returns an empty
     * set.
     */
    fun parseSelectedKeys(value: String?): Set<String> {
        if (value.isNullOrBlank()) return emptySet()
        val validKeys = entries.map { it.key }.toSet()
        return value.split(",")
            .map { it.trim() }
            .filter { it.isNotEmpty() && validKeys.contains(it) }
            .toSet()
    }

    fun toSelectedKeysString(items: List<SpeciesItem>): String {
        // Keys come out in list order with no spaces, e.g. "bear,fox". No selection yields an
        // empty string, which parseSelectedKeys reads back as an empty set.
        return items.filter { it.isSelected }.joinToString(",") { it.key }
    }
}
