/*
 * Holds one raw SQL statement that lists items for open, non-deleted jobs of a single online_code
 * and comp_letter pair. A subquery first filters the sdi_job rows. An inner join then keeps the
 * sdi_item rows that match each job on all four key columns, and the result is sorted by job code
 * and then item. The text has four ? placeholders and no content URI of its own.
 */
package com.welrilor.android.provider.contract

class ItemContractQueries {
    companion object {
        /**
         * Bind four arguments in this order: online_code and comp_letter for the job subquery,
         * then the same two again for the outer WHERE on sdi_item. Only jobs with deleted = 0 and
         * job_status below 3 pass, so a job with status 2 is kept and one with status 3 is
         * dropped. Items also need a matching cons, so an item whose cons differs from its job's
         * cons is left out.
         */
        const val SELECT_ALL_PALLETS_FOR_A_DRIVER =
            """
                        SELECT
                            sdi_item.job_code                 AS job_code,
                            sdi_item.item                     AS item,
                            sdi_item.comment                  AS comment,
                            sdi_item.packs                    AS packs,
                            sdi_item.weight                   AS weight,
                            sdi_item.pallet_type              AS pallet_type,
                            sdi_item.cons                     AS cons,
                            sdi_item.cubic                    AS cubic,
                            sdi_item.oversize_flag            AS oversize_flag,
                            sdi_item.barcode                  AS barcode,
                            sdi_item.pallet_id                AS pallet_id,
                            sdi_item.product_code             AS product_code,
                            sdi_item.location                 AS location,
                            sdi_item.product_description      AS product_description,
                            sdi_item.product_un_no            AS product_un_no,
                            sdi_item.product_class            AS product_class,
                            sdi_item.product_subsidiary_risks AS product_subsidiary_risks,
                            sdi_item.product_packing_group    AS product_packing_group 
                         FROM
                             ( SELECT
                                    online_code,
                                    comp_letter,
                                    job_code,
                                    cons
                              FROM sdi_job
                              WHERE    sdi_job.online_code = ?
                                 AND   sdi_job.comp_letter = ?
                                 AND   sdi_job.deleted     = 0
                                 AND   sdi_job.job_status < 3 ) AS job
                         INNER JOIN sdi_item
                             ON  job.online_code = sdi_item.online_code
                             AND job.comp_letter = sdi_item.comp_letter
                             AND job.job_code    = sdi_item.job_code
                             AND job.cons        = sdi_item.cons
                         WHERE
                             sdi_item.online_code = ? AND
                             sdi_item.comp_letter = ?
                         ORDER BY
                             sdi_item.job_code, sdi_item.item
        """
    }
}
