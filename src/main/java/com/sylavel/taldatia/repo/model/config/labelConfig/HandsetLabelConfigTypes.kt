package com.sylavel.taldatia.repo.model.config.labelConfig

/**
 * The label configuration models shared with the Handset's config, under the names the config
 * mapper gives them here.
 */
typealias LabelItem = com.sylavel.handset.config.labelConfig.LabelItem
typealias Color = com.sylavel.handset.config.labelConfig.Color
typealias LabelConfigurations = com.sylavel.handset.config.labelConfig.LabelConfigurations
